package com.cynoria.tv.utils;

import androidx.core.content.FileProvider;

/**
 * Declares no members; all behavior comes from FileProvider.
 */
public class file_provider extends FileProvider {
}

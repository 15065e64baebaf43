package com.cynoria.tv.utils;

import c.j.c.b_2;

/**
 * Declares no members; all behavior comes from b_2.
 */
public class file_provider extends b_2 {
}

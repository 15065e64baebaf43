#!/usr/bin/env bash
# The start: builds, then runs the app under Robolectric, driven by commands on standard input.
# Usage: bash stubs/start/run.sh [dataDir]   (dataDir defaults to stubs/server/data)
set -e
root="$(cd "$(dirname "$0")/../.." && pwd)"
data="$(realpath "${1:-$root/stubs/server/data}")"
cd "$root"
build() { out="$(mvn -q -B "$@" </dev/null 2>&1)" || { echo "$out" >&2; exit 1; }; }
build test-compile
build dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp.txt
exec java -Drobolectric.usePreinstrumentedJars=false -Dstub.data="$data" \
    -cp "target/test-classes:target/classes:target/aar/monitor/classes.jar:$(cat target/cp.txt)" stub.start.Phone

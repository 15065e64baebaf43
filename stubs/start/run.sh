#!/usr/bin/env bash
# The start: builds, then runs the app under Robolectric, driven by commands on standard input.
# Usage: bash stubs/start/run.sh [dataDir]   (dataDir defaults to stubs/server/data)
set -e
root="$(cd "$(dirname "$0")/../.." && pwd)"
data="$(realpath "${1:-$root/stubs/server/data}")"
cd "$root"
mvn -q -B test-compile </dev/null
mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp.txt </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -Dstub.data="$data" \
    -cp "target/test-classes:target/classes:target/aar/monitor/classes.jar:$(cat target/cp.txt)" stub.start.Phone

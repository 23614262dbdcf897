#!/bin/bash
# Starts the app as a phone or a TV: the network stand-in (stubs/network) and MainActivity under Robolectric,
# through the launcher class src/test/kotlin/com/valdaria/app/StartApp.kt (surefire runs it with the JVM flags
# of the pom's argLine). Prints the texts on screen and writes target/start-phone.png or target/start-tv.png.
set -e
mode=${1:-phone}
case "$mode" in phone|tv) ;; *) echo "usage: bash start.sh phone|tv" >&2; exit 2 ;; esac
cd "$(dirname "$0")"
mvn -B -q $MVN_ARGS test -Dtest=StartApp -Dstart.mode="$mode" -Dsurefire.failIfNoSpecifiedTests=false \
  || { cat target/surefire-reports/com.valdaria.app.StartApp.txt 2>/dev/null; exit 1; }
grep -v "^\(WARNING\|SLF4J\|\[Robolectric\]\)" target/surefire-reports/com.valdaria.app.StartApp-output.txt

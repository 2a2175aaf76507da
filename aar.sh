#!/bin/bash
# Usage: aar.sh MAIN_AARS ALL_AARS [JETIFIER_CLASSPATH]   (':'-separated .aar paths, from dependency:build-classpath)
# 0. pre-AndroidX AARs (classes naming android/support/, outside androidx) are rewritten to androidx by Jetify.java
# 1. every AAR's classes.jar (and libs/*.jar) -> target/classes (main) or target/test-classes (test-only AARs)
# 2. aapt over src/main/res + each main AAR's res: R.java for com.ixletor.app and for every library package
#    (read from each AAR's AndroidManifest.xml), plus target/resources.ap_, the resource apk Robolectric reads.
set -euo pipefail
T=target; mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/jetified
RES=(); PKGS=(); N=0; JET=()
unpack() {  # $1 aar, $2 where its classes go; sets D, the unpacked dir (numbered: AAR file names can clash)
  D=$T/aar/$((N += 1))-$(basename "$1" .aar)
  rm -rf "$D"; unzip -q -o "$1" -d "$D"
  for j in "$D"/classes.jar "$D"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
  done
}
IFS=: read -ra MAIN <<< "${1:-}"; IFS=: read -ra ALL <<< "${2:-}"
for i in "${!MAIN[@]}"; do
  a=${MAIN[$i]}
  case "$a" in */androidx/*|*/com/google/android/material/*) continue;; esac
  unzip -p "$a" classes.jar > $T/probe.jar 2>/dev/null || continue
  if [ "$(unzip -p $T/probe.jar | grep -ac 'android/support/' || true)" != 0 ]; then
    MAIN[$i]=$T/jetified/$i-$(basename "$a"); JET+=("$a" "${MAIN[$i]}")
  fi
done
if [ ${#JET[@]} -gt 0 ]; then java -cp "${3:-}" Jetify.java "${JET[@]}"; fi
for a in "${MAIN[@]}"; do
  unpack "$a" $T/classes
  if [ -d "$D/res" ]; then RES+=(-S "$D/res"); fi
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$D/AndroidManifest.xml" | head -1)")
done
for a in "${ALL[@]}"; do
  if [[ ":${1:-}:" != *":$a:"* ]]; then unpack "$a" $T/test-classes; fi
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}"):com.jess.arms"

#!/usr/bin/env bash
# Unpacks the Android libraries that copy-dependencies left in target/libs:
# every aar's classes (and libs/*.jar) merge into target/classes, the compile classpath that android-app sees;
# each aar's res/, R.txt and manifest stay in target/aar/<name> for aapt, rewritten by fix_res.py for Debian's aapt.
set -euo pipefail
target=$1
rm -rf "$target/aar"
mkdir -p "$target/classes" "$target/aar"
for aar in "$target"/libs/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
  done
done
python3 "$(dirname "$0")/fix_res.py" "$target/aar"

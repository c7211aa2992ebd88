#!/bin/bash
# Unpacks each AAR that maven-dependency-plugin copied to target/aar-files: its classes.jar (and libs/*.jar)
# into target/classes, the content of this module's jar; its res/ into target/res/<name>, rewritten to the
# older syntax that Debian's aapt reads.
set -e
cd "$(dirname "$0")/target"
rm -rf aar res && mkdir -p aar res classes
for f in aar-files/*.aar; do
  n=$(basename "$f" .aar)
  unzip -q -o "$f" -d "aar/$n"
  for j in "aar/$n/classes.jar" "aar/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d classes
  done
  if [ -d "aar/$n/res" ] && [ -n "$(ls -A "aar/$n/res")" ]; then
    cp -r "aar/$n/res" "res/$n"
    find "res/$n" -path '*/values*' -name '*.xml' -exec sed -i -E \
      's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  fi
done

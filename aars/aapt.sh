#!/bin/bash
# Makes R.java for the app and for each library package that reads its own R, and packs the resources
# and assets that Robolectric loads (app/target/res.ap_), with Debian's aapt against the platform's framework-res.apk.
set -e
cd "$(dirname "$0")/.."
out=app/target
gen=$out/generated-sources/r
mkdir -p "$gen" src/main/res
args=()
for d in aars/target/res/*/; do args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -S src/main/res "${args[@]}" \
  --extra-packages "$(cat aars/packages.txt)" -J "$gen" -F $out/res.ap_

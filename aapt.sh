#!/bin/sh
# Called by maven-antrun-plugin (generate-sources). Unpacks each AAR that maven-dependency-plugin copied to
# target/aar, then runs Debian's aapt: R.java for the app and for every AAR package (target/generated-sources/r)
# plus the binary resource APK target/app.ap_ that Robolectric loads.
set -e
cd "$(dirname "$0")"
T=target; RES="-S src/main/res"; PKGS=""
for f in $T/aar/*.aar; do
  d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -qo "$f" -d "$d"; else (cd "$d" && jar xf "../$(basename "$f")"); fi
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages "${PKGS#:}" \
  -M src/main/AndroidManifest.xml $RES -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/app.ap_

#!/usr/bin/env bash
# Compiles src/main/res (over the AARs' resources) with Debian's aapt into R.java for the app package
# and for every other R package the code or the AARs use, and into target/app.ap_ (the resource APK
# that Robolectric loads, with the assets).
set -euo pipefail
cd "$(dirname "$0")/.."
APP=com.audiencemedia.app483
GEN=target/generated-sources/r
mkdir -p "$GEN" target
[ -f libs/aar-res.txt ] || { echo "run build-tools/aars.sh first" >&2; exit 1; }
pkgs="com.calnovo.sdk:com.facebook:butterknife:com.zendesk.sdk"
while read -r p; do [ -n "$p" ] && [ "$p" != "$APP" ] && pkgs="$pkgs:$p"; done < libs/aar-packages.txt
args=()
while read -r d; do args+=(-S "$d"); done < libs/aar-res.txt
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
stamp=target/aapt.stamp
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml libs/aar-res.txt -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$GEN" --extra-packages "$pkgs" -F target/app.ap_
touch "$stamp"

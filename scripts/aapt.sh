#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar and compiles the app's resources with theirs:
# target/resources.ap_ (with src/main/assets) for Robolectric, target/r/**/R.java for javac.
# Argument: the app package.
set -euo pipefail
app_package=$1
target=target
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# Packages of the app whose files use a bare R.
packages+=("$app_package.NorriRen" "$app_package.levelmeter" "app.location2")
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$target/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/r" -F "$target/resources.ap_"

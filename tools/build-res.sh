#!/usr/bin/env bash
# Unpacks the AndroidX AARs onto the class path and compiles the app's resources with
# Debian's aapt into target/resources.ap_ and the R classes (../shared/build-notes.md).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
# Packages other than the manifest's whose files use an R class of their own.
APP_R=com.miui.accessibility.simultaneous.interpretation:com.speech.access.asr.app:com.miui.accessibility.asr.app:app.voice.command:com.miui.accessibility.asr.component.ui:com.miui.accessibility.common.utils:com.miui.accessibility.environment.sound.recognition:com.miui.accessibility.ixsalix:com.miui.accessibility.ixsalix.settings:com.miui.accessibility.simultaneous.interpretation:miuix.preference:ui.iconadapter
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r
res_args=() packages=$APP_R
for kind in aars test-aars; do
  out=$T/classes; [ $kind = test-aars ] && out=$T/test-classes
  for aar in $T/$kind/*.aar; do
    [ -e "$aar" ] || continue
    [ $kind = test-aars ] && [ -e $T/aars/$(basename "$aar") ] && continue
    d=$T/aar/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      unzip -q -o "$aar" -d "$d"
      # aapt v1 predates <id name="x"/> and format="" on android: attrs.
      find "$d" -path '*/res/values*' -name '*.xml' -exec perl -pi -e \
        's{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g; s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g; s{<attr format="[^"]*"\s+(name="android:)}{<attr $1}g' {} +
    fi
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $out -x 'META-INF/MANIFEST.MF'
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d $out -x 'META-INF/MANIFEST.MF'; done
    if [ $kind = aars ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res_args+=(-S "$d/res")
      packages=$packages:$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")
    fi
  done
done
# Attributes newer than framework-res.apk (API 29), with their real ids, as a package named android.
sup=$T/android-supplement
if [ ! -f $sup.apk ]; then
  mkdir -p $sup/res/values
  cp tools/android-supplement.xml $sup/res/values/public.xml
  printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > $sup/AndroidManifest.xml
  aapt package -f -x -M $sup/AndroidManifest.xml -S $sup/res -I $FW -F $sup.apk
fi
# The app's assets go into the same package, where Robolectric reads them.
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${assets[@]}" "${res_args[@]}" \
  -I $FW -I $sup.apk -J $T/generated-sources/r --extra-packages "$packages" -F $T/resources.ap_ 2>&1 \
  | grep -v -e 'ResTable' -e 'Unable to parse' || true
test -f $T/resources.ap_

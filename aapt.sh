#!/bin/sh
# Android glue for a Maven-only build; run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin copied every AAR dependency to target/aar/. Needs: unzip, aapt,
# /usr/share/android-framework-res/framework-res.apk (apt-get install aapt android-framework-res unzip).
#  1. unzip each AAR; unzip its classes.jar (+ libs/*.jar) into target/classes, which is on both
#     the compile and the test classpath
#  2. aapt v1 compiles app + library res/ into target/resources.ap_ (binary resources + manifest) and
#     writes R.java for the app package and, via --extra-packages, for every library that has an R
#  3. writes com/android/tools/test_config.properties so Robolectric loads that resource APK
set -eu
T=target X=target/aar-x FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $X $T/generated-sources/r
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S= P=
for aar in $T/aar/*.aar; do
  d=$X/$(basename "$aar" .aar)
  mkdir -p $d && unzip -qo "$aar" -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -d $d/res ] && S="$S -S $d/res"
  [ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n1)"
done
aapt package -f -m --auto-add-overlay -I $FW -M src/main/AndroidManifest.xml -S src/main/res $S \
  --extra-packages "${P#:}" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.share.xiangshare
PROPS

# generate-sources: AAR classes into target/classes; resources and R classes by aapt; Robolectric's config.
set -e
cd target
S= P=com.sigmob.sdk
for a in aar/*.aar; do
  d=${a%.aar}
  rm -rf $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
grep -rl '<id ' aar/*/res/values* | xargs -r sed -i 's/<id /<item type="id" /g'  # aapt2-only tag
rm -rf r; mkdir r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F res.ap_ --extra-packages $P
javac -nowarn -d classes $(find r -name '*.java')
mkdir -p test-classes/com/android/tools
echo "android_resource_apk=$PWD/res.ap_
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties

#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin in generate-sources).

Maven puts no AAR on a class path and has no aapt step, so this script:
  1. unpacks every AAR dependency (listed by dependency:build-classpath) under target/aar/, and
     puts its classes.jar (and libs/*.jar) contents into target/classes, where javac, kotlinc and
     Surefire find them;
  2. applies three mechanical fixes that aapt 1 needs in library resources;
  3. merges the app manifest with the AARs' manifests (permissions and application components);
  4. runs Debian's aapt against the API 29 framework-res, giving the resources APK and R.java for
     the app package; each library package gets an R whose inner classes extend the app's, so the
     libraries' compiled code finds every id at run time;
  5. writes com/android/tools/test_config.properties, which tells Robolectric where they are.

Usage: prepare.py BASEDIR TARGET_DIR (which holds dependencies.txt, written by dependency:build-classpath)
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

APP_PACKAGE = "com.talritia.atcostandroid"
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"
# Resource priority for aapt -S: consumers before providers (the first match wins).
PRIORITY = ["material", "appcompat", "appcompat-resources", "constraintlayout", "play-services-maps",
            "play-services-base", "play-services-basement", "firebase-messaging", "lottie"]
# Packages of the tree that read resources through their own R.
EXTRA_R_PACKAGES = ["com.payu.crashlogger"]
COMPONENTS = ("activity", "activity-alias", "service", "receiver", "provider")


def aar_name(path):
    return os.path.basename(path)[:-len(".aar")]


def unpack(aar, into):
    stamp = os.path.join(into, ".stamp")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    shutil.rmtree(into, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(into)
    fix_library_res(os.path.join(into, "res"))
    open(stamp, "w").close()


def fix_library_res(res):
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            if not name.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            fixed = text
            if folder.startswith("values"):
                fixed = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', fixed)
                fixed = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1", fixed)
                fixed = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", fixed)
            elif folder.startswith("layout"):
                fixed = re.sub(r'"@id/', '"@+id/', fixed)
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)


def jar_into_classes(jar, classes):
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            if entry.endswith("/") or entry.upper().startswith("META-INF/MANIFEST") \
                    or re.match(r"META-INF/.*\.(SF|RSA|DSA)$", entry, re.I) or entry.startswith("R.class"):
                continue
            target = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with z.open(entry) as src, open(target, "wb") as dst:
                shutil.copyfileobj(src, dst)


def key(element):
    return element.tag, element.get("{%s}name" % ANDROID_NS)


def strip_tools(element):
    for child in element.iter():
        for attr in [a for a in child.attrib if a.startswith("{%s}" % TOOLS_NS)]:
            del child.attrib[attr]


def merge_manifests(app_manifest, library_manifests, out):
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", TOOLS_NS)
    tree = ET.parse(app_manifest)
    root = tree.getroot()
    application = root.find("application")
    present = {key(e): e for e in list(root) + list(application)}
    for manifest in library_manifests:
        text = open(manifest, encoding="utf-8").read().replace("${applicationId}", APP_PACKAGE)
        lib = ET.fromstring(text)
        for element in lib:
            if element.tag in ("uses-permission", "permission") and key(element) not in present:
                root.insert(list(root).index(application), element)
                present[key(element)] = element
        lib_app = lib.find("application")
        for element in (lib_app if lib_app is not None else []):
            if element.tag not in COMPONENTS + ("meta-data",):
                continue
            strip_tools(element)
            if key(element) in present:
                # the same component in several libraries (e.g. a discovery service): join children
                mine = present[key(element)]
                have = {key(c) for c in mine}
                for child in element:
                    if key(child) not in have:
                        mine.append(child)
                continue
            application.append(element)
            present[key(element)] = element
    strip_tools(root)
    tree.write(out, encoding="utf-8", xml_declaration=True)


def write_library_r(gen, app_r, packages):
    text = open(app_r, encoding="utf-8").read()
    text = text.replace("public static final class", "public static class")
    open(app_r, "w", encoding="utf-8").write(text)
    inner = re.findall(r"public static class (\w+) \{", text)
    for package in packages:
        folder = os.path.join(gen, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        body = "".join("    public static class %s extends %s.R.%s {}\n" % (c, APP_PACKAGE, c) for c in inner)
        with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
            f.write("/* Generated by build/prepare.py: the library's ids are the app's. */\n"
                    "package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def main():
    basedir, target = sys.argv[1], sys.argv[2]
    classpath_file = os.path.join(target, "dependencies.txt")
    classes = os.path.join(target, "classes")
    gen = os.path.join(target, "generated-sources", "r")
    aar_dir = os.path.join(target, "aar")
    os.makedirs(classes, exist_ok=True)

    entries = open(classpath_file).read().strip().split(os.pathsep)
    aars = [e for e in entries if e.endswith(".aar")]
    rank = {name: i for i, name in enumerate(PRIORITY)}
    aars.sort(key=lambda a: (rank.get(re.sub(r"-\d.*$", "", aar_name(a)), len(rank)), aar_name(a)))

    res_dirs, manifests, packages = [], [], list(EXTRA_R_PACKAGES)
    for aar in aars:
        into = os.path.join(aar_dir, aar_name(aar))
        unpack(aar, into)
        for jar in [os.path.join(into, "classes.jar")] + \
                [os.path.join(into, "libs", j) for j in sorted(os.listdir(os.path.join(into, "libs")))
                 if j.endswith(".jar")] if os.path.isdir(os.path.join(into, "libs")) else \
                [os.path.join(into, "classes.jar")]:
            if os.path.exists(jar):
                jar_into_classes(jar, classes)
        if os.path.isdir(os.path.join(into, "res")):
            res_dirs.append(os.path.join(into, "res"))
        manifest = os.path.join(into, "AndroidManifest.xml")
        if os.path.exists(manifest):
            manifests.append(manifest)
            package = ET.parse(manifest).getroot().get("package")
            if package and package != APP_PACKAGE and package not in packages:
                packages.append(package)

    merged = os.path.join(target, "AndroidManifest.xml")
    merge_manifests(os.path.join(basedir, "src", "main", "AndroidManifest.xml"), manifests, merged)

    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", merged, "-S", os.path.join(basedir, "src", "main", "res")]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-I", FRAMEWORK_RES, "-J", gen, "-F", apk]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("prepare.py: aapt failed")
    write_library_r(gen, os.path.join(gen, *APP_PACKAGE.split("."), "R.java"), packages)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (merged, apk, APP_PACKAGE))


if __name__ == "__main__":
    main()

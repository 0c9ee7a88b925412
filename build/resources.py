#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aar-files, puts their classes on the class path
(target/classes) and runs Debian's aapt v1 over the app's and the libraries' resources, which
writes every package's R class to target/generated-sources/r and the resource apk that Robolectric
reads to target/resources.ap_.

aapt v1 rejects some newer syntax in the libraries' res folders, so the unpacked copies are
rewritten first (see BUILD.md in the shared notes for the list)."""
import glob
import os
import re
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AAR_DIR = os.path.join(TARGET, "aar")
CLASSES = os.path.join(TARGET, "classes")
R_DIR = os.path.join(TARGET, "generated-sources", "r")
APK = os.path.join(TARGET, "resources.ap_")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(aar):
    """Unzips one AAR into target/aar/<name> and its class jars into target/classes."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(AAR_DIR, name)
    if os.path.isdir(out):
        return out
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as j:
                for entry in j.namelist():
                    if not entry.startswith("META-INF/"):
                        j.extract(entry, CLASSES)
    rewrite(os.path.join(out, "res"))
    return out


def rewrite(res):
    """Turns the aapt2-only syntax of a library's res folder into what aapt v1 reads."""
    files = glob.glob(os.path.join(res, "**", "*.xml"), recursive=True)
    macros = {}
    for f in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = value
    for f in files:
        text = open(f, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', "", new)
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
        new = new.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
        if "/layout" in f:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def newest(paths):
    times = [os.path.getmtime(p) for p in paths if os.path.exists(p)]
    return max(times) if times else 0


def main():
    os.makedirs(CLASSES, exist_ok=True)
    libs = [unpack(a) for a in sorted(glob.glob(os.path.join(TARGET, "aar-files", "*.aar")))]
    inputs = [os.path.join(ROOT, "pom.xml"), MANIFEST, APP_RES]
    inputs += glob.glob(os.path.join(APP_RES, "**", "*"), recursive=True)
    if os.path.exists(APK) and os.path.getmtime(APK) > newest(inputs) and os.path.isdir(R_DIR):
        print("resources: unchanged, aapt skipped")
        return 0
    packages = []
    res_args = []
    for lib in libs:
        r_txt = os.path.join(lib, "R.txt")
        if os.path.isdir(os.path.join(lib, "res")):
            res_args += ["-S", os.path.join(lib, "res")]
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            manifest = open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if package not in packages:
                packages.append(package)
    os.makedirs(R_DIR, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "--max-res-version", "29",
           "-I", FRAMEWORK, "-M", MANIFEST, "-S", APP_RES] + res_args
    cmd += ["--extra-packages", ":".join(packages), "-J", R_DIR, "-F", APK]
    result = subprocess.run(cmd)
    if result.returncode != 0 and os.path.exists(APK):
        os.remove(APK)
    return result.returncode


if __name__ == "__main__":
    sys.exit(main())

#!/usr/bin/env python3
"""Build step (exec-maven-plugin, generate-sources): the Android part that Maven lacks.

1. Unpacks each AAR that Maven copied into target/aars/{main,test}: its classes.jar and libs/*.jar
   go into target/classes (test-only AARs into target/test-classes).
2. Copies each AAR's res/ with the changes Debian's aapt v1 needs (it reads resources written for
   aapt2 and SDK 35 only after them), then runs aapt: R.java for the app, one R.java per library
   package (only that library's symbols, with the app's ids), and target/resources.apk.
3. Writes com/android/tools/test_config.properties, which Robolectric reads to find that apk.
Usage: android.py TARGET_DIR
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ANDROID = "http://schemas.android.com/apk/res/android"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "de.sydevik.teilhabeberatung"
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
for p, u in (("android", ANDROID), ("app", "http://schemas.android.com/apk/res-auto"),
             ("tools", "http://schemas.android.com/tools")):
    ET.register_namespace(p, u)


def framework_names():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x01\w+ android:(\w+/[\w.]+):", out))


def unpack(aar, dest, classes):
    name = os.path.splitext(os.path.basename(aar))[0]
    d = os.path.join(dest, name)
    stamp = os.path.join(d, ".stamp")
    if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
        shutil.rmtree(d, ignore_errors=True)
        zipfile.ZipFile(aar).extractall(d)
        open(stamp, "w").close()
    cstamp = os.path.join(classes, ".aar-" + name)
    if not os.path.exists(cstamp):
        os.makedirs(classes, exist_ok=True)
        for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith("/") or n.startswith("META-INF/versions/"):
                            continue
                        if n.endswith(".class") or n.endswith(".kotlin_module") or not n.startswith("META-INF/"):
                            z.extract(n, classes)
        open(cstamp, "w").close()
    return d


def android_attr(name):
    return name.startswith("{%s}" % ANDROID)


def expand_macros(s, macros):
    for _ in range(5):
        s = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
    return s


def fix_values(path, known, macros):
    tree = ET.parse(path)
    root = tree.getroot()
    for m in root.findall("macro"):
        root.remove(m)
    for o in root.findall("overlayable"):
        root.remove(o)
    seen_styleables = set()
    for el in list(root):
        for it in el.iter():
            if it.text and "@macro/" in it.text:
                it.text = expand_macros(it.text, macros)
        if el.tag == "font":
            el.tag = "item"
            el.set("type", "font")
        elif el.tag == "id":
            el.tag = "item"
            el.set("type", "id")
            el.text = None
        elif el.tag == "dimen" and (el.text or "").strip().endswith("%"):
            el.tag = "item"
            el.set("type", "dimen")
            el.set("format", "fraction")
        elif el.tag == "declare-styleable":
            if el.get("name") in seen_styleables:
                root.remove(el)
                continue
            seen_styleables.add(el.get("name"))
            names = set()
            for a in list(el):
                n = a.get("name", "")
                if n in names or (n.startswith("android:") and "attr/" + n[8:] not in known):
                    el.remove(a)
                    continue
                names.add(n)
                if n.startswith("android:"):
                    a.attrib.pop("format", None)
                    for c in list(a):
                        a.remove(c)
        elif el.tag == "style":
            for it in list(el):
                n = it.get("name", "")
                v = (it.text or "").strip()
                if n.startswith("android:") and "attr/" + n[8:] not in known:
                    el.remove(it)
                elif re.match(r"@\*?android:(\w+)/([\w.]+)$", v) and \
                        "%s/%s" % re.match(r"@\*?android:(\w+)/([\w.]+)$", v).groups() not in known:
                    el.remove(it)
            p = el.get("parent", "")
            m = re.match(r"@?\*?android:(?:style/)?([\w.]+)$", p)
            if m and "style/" + m.group(1) not in known:
                el.set("parent", "")
    tree.write(path, encoding="utf-8", xml_declaration=True)


def fix_xml(path, known, layout, macros):
    s = expand_macros(open(path, encoding="utf-8").read(), macros)

    def drop(m):
        return "" if "attr/" + m.group(1) not in known else m.group(0)
    s = re.sub(r'\s+android:(\w+)="[^"]*"', drop, s)
    s = re.sub(r'"@\*?android:(\w+)/([\w.]+)"',
               lambda m: m.group(0) if "%s/%s" % m.groups() in known else '"@null"', s)
    s = re.sub(r'"\?\*?android:(?:attr/)?(\w+)"',
               lambda m: m.group(0) if "attr/" + m.group(1) in known else '"@null"', s)
    if layout:
        s = re.sub(r'"@id/', '"@+id/', s)
    open(path, "w", encoding="utf-8").write(s)


def copy_res(aar_dir, dest, known):
    src = os.path.join(aar_dir, "res")
    if not os.path.isdir(src):
        return None
    out = os.path.join(dest, os.path.basename(aar_dir))
    shutil.rmtree(out, ignore_errors=True)
    macros = {}
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        for m in ET.parse(f).getroot().findall("macro"):
            macros[m.get("name")] = (m.text or "").strip()
    for folder in os.listdir(src):
        m = re.search(r"-v(\d+)(-|$)", folder)
        if m and int(m.group(1)) > 29:
            continue
        shutil.copytree(os.path.join(src, folder), os.path.join(out, folder))
        for f in glob.glob(os.path.join(out, folder, "*.xml")):
            if folder.startswith("values"):
                fix_values(f, known, macros)
            else:
                fix_xml(f, known, folder.startswith("layout"), macros)
    return out


def read_symbols(path):
    syms = []
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms.append(tuple(parts))
    return syms


def library_r(package, lib_syms, app_ids, gen):
    by_type = {}
    for kind, typ, name, _ in lib_syms:
        # styleable entries of android: attributes that aapt v1 doesn't know (android:lStar) were
        # dropped; they take the index of the library's own attribute of that name, which is read
        # in their place
        key = (typ, name) if (typ, name) in app_ids else (typ, name.replace("_android_", "_"))
        if key in app_ids:
            by_type.setdefault(typ, []).append((kind, name, app_ids[key][1]))
    lines = ["package %s;" % package, "", "public final class R {"]
    for typ in sorted(by_type):
        lines.append("  public static final class %s {" % typ)
        for kind, name, value in by_type[typ]:
            lines.append("    public static %s %s = %s;" % (kind, name, value))
        lines.append("  }")
    lines.append("}")
    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")


def main():
    target = os.path.abspath(sys.argv[1])
    known = framework_names()
    main_aars = sorted(glob.glob(os.path.join(target, "aars", "main", "*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(target, "aars", "test", "*.aar")))
                 if os.path.basename(a) not in main_names]
    unpacked = os.path.join(target, "aars", "unpacked")
    libs = [unpack(a, unpacked, os.path.join(target, "classes")) for a in main_aars]
    for a in test_aars:
        unpack(a, unpacked, os.path.join(target, "test-classes"))

    res_dest = os.path.join(target, "aars", "res")
    res_dirs = [r for r in (copy_res(d, res_dest, known) for d in libs) if r]

    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(target, "symbols")
    os.makedirs(symbols, exist_ok=True)
    apk = os.path.join(target, "resources.apk")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "--min-sdk-version", "21", "--target-sdk-version", "34",
           "-J", gen, "--output-text-symbols", symbols, "-F", apk]
    if os.path.isdir(os.path.join(ROOT, "src/main/res")):
        cmd += ["-S", os.path.join(ROOT, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    subprocess.run(cmd, check=True)

    app_ids = {(t, n): (k, v) for k, t, n, v in read_symbols(os.path.join(symbols, "R.txt"))}
    packages = {}
    for d in libs:
        rtxt = os.path.join(d, "R.txt")
        manifest = os.path.join(d, "AndroidManifest.xml")
        if not (os.path.exists(rtxt) and os.path.exists(manifest)):
            continue
        pkg = ET.parse(manifest).getroot().get("package")
        if pkg and pkg != PACKAGE:
            packages.setdefault(pkg, []).extend(read_symbols(rtxt))
    for pkg, syms in packages.items():
        library_r(pkg, syms, app_ids, gen)

    cfg = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_custom_package=%s\n" % PACKAGE)


if __name__ == "__main__":
    main()

#!/usr/bin/env python3
"""The resource step of the build, run by Maven before compiling: python3 resources.py TARGET_DIR

Debian's aapt (Android 10) builds the app's resources with those of the libraries' AARs (unpacked
by the android-libs module), writes R.java for the manifest's package and for every other package
whose R the code or the libraries use, and writes the resource package that Robolectric loads,
named by com/android/tools/test_config.properties on the test class path.

src/main/res/values/public.xml pins the first commit's resource ids. aapt refuses a pin whose
resource does not exist, so the resources are staged under TARGET_DIR/res, a first aapt pass lists
what is defined, and the staged public.xml keeps only the pins of defined resources.
"""
import os
import re
import shutil
import subprocess
import sys

HERE = os.path.dirname(os.path.abspath(__file__))
TOP = os.path.dirname(HERE)
MAIN = os.path.join(TOP, 'src', 'main')
AARS = os.path.join(TOP, 'libs', 'target', 'aar')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# R packages of the app's own modules, as the code imports them; the manifest's package is the app.
OWN_PACKAGES = [
    'com.caltevan.base', 'com.caltevan.lib', 'com.caltevan.ticket.client', 'com.caltevan.car.client',
    'com.caltevan.app', 'com.caltevan.app.main', 'com.tencent.map.carpreview.tencentcarpreview',
    'com.tencent.recommendspot', 'com.caltevan.app.sellers',
    # packages whose files use R without an import
    'app.binding2', 'app.home', 'com.caltevan.app.main.adapter', 'com.caltevan.app.main.feedback',
    'com.caltevan.app.main.widget', 'com.zh.carbyticket.databinding',
]


def aapt(*args):
    result = subprocess.run(['aapt', 'package', '-f', '--auto-add-overlay', '-I', FRAMEWORK] + list(args),
                            capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')


def main():
    target = os.path.abspath(sys.argv[1])
    stage = os.path.join(target, 'res')
    shutil.rmtree(stage, ignore_errors=True)
    own_res = os.path.join(MAIN, 'res')
    shutil.copytree(own_res, stage, ignore=lambda d, names: ['public.xml'] if d == os.path.join(own_res, 'values') else [])
    libraries = sorted(d for d in os.listdir(AARS) if os.path.isdir(os.path.join(AARS, d))) if os.path.isdir(AARS) else []
    res_args = ['-S', stage]
    packages = []
    for lib in libraries:
        if os.path.isdir(os.path.join(AARS, lib, 'res')):
            res_args += ['-S', os.path.join(AARS, lib, 'res')]
        manifest = open(os.path.join(AARS, lib, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    manifest = os.path.join(MAIN, 'AndroidManifest.xml')
    app_package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)

    # First pass: which resources exist.
    probe = os.path.join(target, 'aapt-probe')
    os.makedirs(probe, exist_ok=True)
    aapt('-m', '-J', probe, '--output-text-symbols', probe, '-M', manifest, *res_args)
    defined = set()
    for line in open(os.path.join(probe, 'R.txt'), encoding='utf-8'):
        parts = line.split()
        if parts[0] == 'int':
            defined.add((parts[1], parts[2]))

    # The pins of defined resources.
    public = open(os.path.join(own_res, 'values', 'public.xml'), encoding='utf-8').read()
    # aapt1 needs attr as the first type (0x7f01); the first commit gave that number to anim, so
    # pins of another type under 0x7f01 can't be kept.
    kept = [m.group(0) for m in re.finditer(r'<public\s+type="([^"]+)"\s+name="([^"]+)"\s+id="(0x[0-9a-f]+)"\s*/>', public)
            if (m.group(1), m.group(2)) in defined and (m.group(1) == 'attr' or int(m.group(3), 16) >> 16 != 0x7f01)]
    # aapt1 checks the pins before it reads the @+id of layouts: a pinned id that no values file
    # declares is declared beside its pin.
    declared = set()
    for res in res_args[1::2]:
        for values in os.listdir(res):
            if values.startswith('values'):
                for name in os.listdir(os.path.join(res, values)):
                    text = open(os.path.join(res, values, name), encoding='utf-8').read()
                    declared.update(re.findall(r'<item\s+type="id"\s+name="([^"]+)"', text))
                    declared.update(re.findall(r'<item\s+name="([^"]+)"\s+type="id"', text))
    ids = [m.group(1) for m in (re.search(r'type="id" name="([^"]+)"', p) for p in kept) if m and m.group(1) not in declared]
    os.makedirs(os.path.join(stage, 'values'), exist_ok=True)
    with open(os.path.join(stage, 'values', 'public.xml'), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        out.write(''.join('    <item type="id" name="%s"/>\n' % i for i in ids))
        out.write(''.join('    %s\n' % p for p in kept))
        out.write('</resources>\n')

    # Second pass: R for every package, and the resource package.
    r_dir = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    extra = sorted(set(OWN_PACKAGES + packages) - {app_package})
    apk = os.path.join(target, 'resources.ap_')
    assets = os.path.join(MAIN, 'assets')
    aapt('-m', '-J', r_dir, '--extra-packages', ':'.join(extra), '-M', manifest, '-F', apk,
         *(['-A', assets] if os.path.isdir(assets) else []), *res_args)

    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as out:
        out.write('android_merged_manifest=%s\n' % manifest)
        out.write('android_resource_apk=%s\n' % apk)
        out.write('android_custom_package=%s\n' % app_package)


if __name__ == '__main__':
    main()

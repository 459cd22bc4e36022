"""Rewrites an AAR's res/ folder, in place, into what Debian's aapt (v1) reads.
Called by build/android.sh with the folder. Each rewrite is named in README.md."""
import os
import re
import sys

res = sys.argv[1]
macros = {}
for dirpath, _, files in os.walk(res):
    for f in files:
        if f.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(dirpath, f), encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
ids = set()
for dirpath, _, files in os.walk(res):
    values = os.path.basename(dirpath).startswith('values')
    for f in files:
        if not f.endswith('.xml'):
            continue
        path = os.path.join(dirpath, f)
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
        ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', new))
        if values:
            new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'[ \t]*<attr name="android:lStar"\s*/>\n?', '', new)
            # a framework attribute is not declared again with a format (constraintlayout 2.1.4)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', new)
            # a dimen given as a percentage is a fraction to aapt v1 (material 1.11.0)
            new = re.sub(r'<dimen name="([^"]*)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            new = re.sub(r'[ \t]*<macro name="[^"]*">[^<]*</macro>\n?', '', new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
if ids:
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'aapt_ids.xml'), 'w', encoding='utf-8') as out:
        # aapt v1 does not see an id that a layout declares after another file refers to it
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        out.writelines('    <item type="id" name="%s"/>\n' % i for i in sorted(ids))
        out.write('</resources>\n')

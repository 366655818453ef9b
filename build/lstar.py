"""Gives the R classes that aapt 10 made the attr that it cannot link: android:lStar (API 31), which
androidx.core reads as R.styleable.ColorStateListItem_android_lStar. The framework id goes into the
styleable array at its sorted place and the indices are renumbered; Robolectric's framework knows it."""
import pathlib, re, sys

LSTAR = 0x01010647  # android.R.attr.lStar
for path in pathlib.Path(sys.argv[1]).rglob("R.java"):
    text = path.read_text()
    m = re.search(r"(int\[\] ColorStateListItem = \{)([^}]*)\}", text)
    if not m:
        continue
    old = [int(x, 16) for x in re.findall(r"0x[0-9a-f]+", m.group(2))]
    new = sorted(old + [LSTAR])
    text = text[:m.start(2)] + " " + ", ".join("0x%08x" % i for i in new) + " " + text[m.end(2):]
    text = re.sub(r"(ColorStateListItem_\w+ = )(\d+);",
                  lambda f: f.group(1) + str(new.index(old[int(f.group(2))])) + ";", text)
    text = text.replace("public static final int ColorStateListItem_android_alpha",
                        "public static final int ColorStateListItem_android_lStar = %d;\n"
                        "        public static final int ColorStateListItem_android_alpha" % new.index(LSTAR), 1)
    path.write_text(text)

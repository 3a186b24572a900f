/*
 * Prepares Android library archives for an aapt run. The first argument is the output file, and
 * any number of root folders follow it. Every .aar found under those roots is unpacked into a
 * sibling folder with the same name minus the extension. For each archive that carries resources,
 * its resource folder and manifest package are recorded. main walks, unpacks through unzip, then
 * inspects each result, and it writes both values to one properties file only at the end, so a
 * failure earlier leaves the output untouched.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/** Explodes each AAR under the given roots and writes the aapt arguments for their resources. */
public class AarPrep {
    public static void main(String[] args) throws IOException {
        List<String> resArgs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        // Index 0 is the output path, so roots start at 1; a root that is missing or is not a
        // folder is skipped quietly.
        for (int i = 1; i < args.length; i++) {
            Path root = Paths.get(args[i]);
            if (!Files.isDirectory(root)) continue;
            List<Path> aars;
            try (Stream<Path> s = Files.walk(root)) {
                // Sorting fixes the order of the -S arguments and of the package list from run to
                // run, whatever order the walk returns.
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                String name = aar.getFileName().toString();
                // Drops the four characters of ".aar", so libs/foo.aar unpacks to libs/foo; making
                // the folder absolute and normalized lets unzip compare entry paths against it.
                Path dir = aar.resolveSibling(name.substring(0, name.length() - 4)).toAbsolutePath().normalize();
                unzip(aar, dir);
                Path res = dir.resolve("res");
                boolean hasRes;
                // A res folder holding only empty subfolders, or no res folder at all, counts as
                // no resources, and the archive is left out of both outputs.
                try (Stream<Path> s = Files.exists(res) ? Files.walk(res) : Stream.empty()) {
                    hasRes = s.anyMatch(Files::isRegularFile);
                }
                if (!hasRes) continue;
                resArgs.add("-S " + res);
                // An archive with resources must have AndroidManifest.xml at its top, or
                // readAllBytes throws and the run stops; only the first package attribute is
                // taken.
                Matcher m = pkg.matcher(new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), "UTF-8"));
                if (m.find()) packages.add(m.group(1));
            }
        }
        Properties p = new Properties();
        // Example: two archives with resources give "-S /abs/a/res -S /abs/b/res" and, with
        // packages p.a and p.b, "p.a:p.b"; with none, both values are empty strings.
        p.setProperty("aar.res.args", String.join(" ", resArgs));
        p.setProperty("aar.packages", String.join(":", packages));
        try (OutputStream out = Files.newOutputStream(Paths.get(args[0]))) {
            p.store(out, "written by build/AarPrep.java");
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Normalizing resolves ".." segments, so an entry such as ../x ends outside dir
                // and is refused before anything is written for it.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) throw new IOException("entry escapes its folder: " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                // An archive may list a file without its folders, so the parents are made first;
                // REPLACE_EXISTING lets a later run overwrite an earlier unpacking.
                Files.createDirectories(out.getParent());
                // Copying from the ZipInputStream stops at the end of the current entry, and
                // getNextEntry then moves to the next one.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}

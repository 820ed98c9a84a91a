// Run by gmavenplus-plugin in generate-sources, with the project's resolved dependency tree.
//  1. Stages the sources: src/main/java less the files named in build/excluded-sources.txt, plus the
//     replacement libraries under stubs/ (all but stubs/server, a test-scope source root), into
//     target/staged-src, the one main source root both compilers read.
//  2. Unzips every AAR once into target/aar/<groupId>__<artifactId>/ and its classes into
//     target/classes (target/test-classes for test-scope AARs), rewriting the aapt2-only syntax
//     of their res that aapt 1 rejects.
//  3. Links the app's res with every AAR's res (aapt 1, against Debian's framework-res), writes R
//     for the app's own packages (seen by kotlinc and javac) and for each library package (javac
//     only), and com/android/tools/test_config.properties for Robolectric.
import groovy.xml.XmlSlurper
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile

def prj       = project
def P         = prj.properties
def base      = prj.basedir
def target    = new File(prj.build.directory)
def aarRoot   = new File(target, 'aar')
def mainOut   = new File(prj.build.outputDirectory)
def testOut   = new File(prj.build.testOutputDirectory)
def staged    = new File(P['staged.dir'])
def genDir    = new File(P['aapt.gen.dir'])
def libGenDir = new File(P['aapt.lib.dir'])
def apk       = new File(P['resources.apk'])
def manifest  = new File(base, 'src/main/AndroidManifest.xml')
def appRes    = new File(base, 'src/main/res')
def assets    = new File(base, 'src/main/assets')
def aapt      = P['aapt.executable'] ?: 'aapt'
def framework = P['android.framework.res']
def appPkg    = new XmlSlurper().parse(manifest).@package.text()
// packages of the project whose R the code imports: one R each, built by aapt from the app's res
def ownRPackages = [appPkg, 'me.hgj.jetpackmvvm', 'com.ex.videosdk']

// ---- 1. staging ----
def javaRoot = new File(base, 'src/main/java')
def excluded = [] as Set
def excludedDirs = []
new File(base, 'build/excluded-sources.txt').eachLine('UTF-8') { line ->
    def entry = line.replaceAll(/#.*/, '').trim()
    if (!entry) return
    if (entry.endsWith('/')) excludedDirs << entry else excluded << entry
}
staged.deleteDir(); staged.mkdirs()
def copyTree = { File root, Closure<Boolean> keep ->
    def rootPath = root.toPath()
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!(f.name.endsWith('.java') || f.name.endsWith('.kt'))) return
        def rel = rootPath.relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
        if (!keep(rel)) return
        def out = new File(staged, rel)
        out.parentFile.mkdirs()
        Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING)
    }
}
int kept = 0, left = 0
copyTree(javaRoot) { String rel ->
    boolean out = excluded.contains(rel) || excludedDirs.any { rel.startsWith(it) }
    if (out) left++ else kept++
    !out
}
def stubs = new File(base, 'stubs')
if (stubs.isDirectory()) stubs.eachDir { d -> if (d.name != 'server') copyTree(d) { true } }
log.info("staged ${kept} sources of src/main/java (${left} kept out by build/excluded-sources.txt) + stubs/")
prj.compileSourceRoots.clear()
prj.addCompileSourceRoot(staged.path)
prj.addCompileSourceRoot(genDir.path)
prj.addCompileSourceRoot(libGenDir.path)
if (new File(stubs, 'server').isDirectory()) prj.addTestCompileSourceRoot(new File(stubs, 'server').path)

// ---- 2. AARs ----
def unzip = { File zip, File dest, Closure<Boolean> want ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            if (e.directory || !want(e.name)) return
            def out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath + File.separator)) return
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> out.withOutputStream { os -> os << ins } }
        }
    }
}
def classFilter = { String n -> n != 'META-INF/MANIFEST.MF' && !n.endsWith('module-info.class') && !n.startsWith('META-INF/versions/') }

// aapt 1 cannot read some aapt2-era syntax found in AAR res; rewrite it to the aapt 1 form
def sanitizeRes = { File res ->
    res.eachDir { d ->
        if (d.name.startsWith('values')) return
        d.eachFileMatch(~/.*\.xml/) { f ->
            def t = f.getText('UTF-8')
            def u = t.replaceAll(/="@id\//, '="@+id/')
            if (u != t) f.setText(u, 'UTF-8')
        }
    }
    res.eachDirMatch(~/values.*/) { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            def t = f.getText('UTF-8')
            def u = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                     .replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                     .replaceAll(/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:[^"]+")/, '$1$2')
                     .replaceAll(/(<attr\b[^>]*\bname="android:[^"]+")\s+format="[^"]*"/, '$1')
            if (u != t) f.setText(u, 'UTF-8')
        }
    }
}

def resDirs = []
def packages = new LinkedHashSet<String>()
prj.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}__${a.artifactId}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.text != a.file.path) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir) { true }
        if (new File(dir, 'res').isDirectory()) sanitizeRes(new File(dir, 'res'))
        stamp.text = a.file.path
    }
    def out = a.scope == 'test' ? testOut : mainOut
    def cstamp = new File(out, "META-INF/aar-unpacked/${a.groupId}__${a.artifactId}")
    if (!cstamp.exists() || cstamp.text != a.file.path) {
        def jars = [new File(dir, 'classes.jar')] + ((new File(dir, 'libs').listFiles() ?: []) as List).findAll { it.name.endsWith('.jar') }
        jars.findAll { it.exists() }.each { unzip(it, out, classFilter) }
        cstamp.parentFile.mkdirs(); cstamp.text = a.file.path
    }
    if (a.scope == 'test') return
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) resDirs << res
    def m = new File(dir, 'AndroidManifest.xml')
    if (m.exists()) {
        def pkg = new XmlSlurper().parse(m).@package.text()
        if (pkg && pkg != appPkg) packages << pkg
    }
}
packages.addAll(ownRPackages.findAll { it != appPkg })

// ---- 3. aapt ----
def rawDir = new File(target, 'generated-sources/aapt-all')
[rawDir, genDir, libGenDir].each { it.deleteDir(); it.mkdirs() }
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path, '-I', framework, '-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
if (assets.isDirectory()) cmd += ['-A', assets.path]
cmd += ['-J', rawDir.path, '-F', apk.path]
if (packages) cmd += ['--extra-packages', packages.join(':')]
log.info("aapt: ${resDirs.size()} AAR res dirs, R for ${appPkg} + ${packages.size()} packages")
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def text = proc.inputStream.text
def rc = proc.waitFor()
if (rc != 0) {
    log.error(text)
    throw new RuntimeException("aapt failed with exit code ${rc}")
}
rawDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = rawDir.toPath().relativize(f.toPath()).toString()
    def pkg = rel.replace(File.separatorChar, '.' as char).replaceAll(/\.R\.java$/, '')
    def out = new File(ownRPackages.contains(pkg) ? genDir : libGenDir, rel)
    out.parentFile.mkdirs()
    Files.move(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING)
}

// Robolectric (binary resources) reads this from the test class path.
def cfg = new File(testOut, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${apk.path}
android_merged_assets=${assets.path}
android_custom_package=${appPkg}
"""

// Android build glue for a plain Maven build (run by gmavenplus-plugin in generate-sources).
//
// 1. Resolves the AAR dependencies listed in the pom properties `android.dependencies` /
//    `android.testDependencies` (plus any AAR that ordinary <dependencies> pulled in) transitively,
//    Gradle-style: highest version wins, exact-version ranges like [1.8.2] are plain versions, the
//    constraints Gradle writes into a pom's <dependencyManagement> are minimum versions, and a pom
//    dependency on an AAR that lacks <type>aar</type> still resolves to the .aar.
// 2. Unpacks every AAR under target/aar/ and puts its classes.jar (and libs/*.jar) on the
//    compile/test classpath of this Maven project by adding artifacts to the project's resolved
//    set, so kotlin-maven-plugin, maven-compiler-plugin and surefire all see them.
// 3. Makes an aapt(v1)-compatible copy of each AAR's res/ (AARs are written for aapt2 and a newer
//    framework than Debian's API-29 framework-res.apk), runs Debian's aapt over src/main/res plus
//    those copies: R.java for the app package + target/android/resources.ap_ (binary manifest,
//    resources.arsc). Library R classes are generated from each AAR's R.txt with the merged ids.
// 4. Writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.VersionRangeRequest
import java.util.zip.ZipFile
import groovy.xml.XmlSlurper

long scriptStart = System.currentTimeMillis()
def props = project.properties
def base = project.basedir
def target = new File(project.build.directory)
def system = session.container.lookup(org.eclipse.aether.RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories
def handlerManager = session.container.lookup(org.apache.maven.artifact.handler.manager.ArtifactHandlerManager)

def parseCoords = { String s -> (s ?: '').split(/[\s,]+/).findAll { it }.collect { it.split(':') as List } }
def mainRoots = parseCoords(props['android.dependencies'])
def testRoots = parseCoords(props['android.testDependencies'])
// AARs that ordinary <dependencies> pulled in (e.g. robolectric -> androidx.test:monitor) are not
// usable as Maven resolved them: take them out and resolve them here with the others.
def mavenAars = project.artifacts.findAll { it.type == 'aar' }
mavenAars.each { (it.scope == 'test' ? testRoots : mainRoots) << [it.groupId, it.artifactId, it.version] }

// ---------------------------------------------------------------- resolution (highest wins)
def descriptors = [:]   // "g:a:v" -> [packaging, deps]
def describe = { String g, String a, String v ->
    def key = "$g:$a:$v"
    if (!descriptors.containsKey(key)) {
        def req = new ArtifactDescriptorRequest(new AetherArtifact(g, a, 'pom', v), repos, null)
        def res = system.readArtifactDescriptor(rs, req)
        def pomReq = new ArtifactRequest(new AetherArtifact(g, a, 'pom', v), repos, null)
        def pomFile = system.resolveArtifact(rs, pomReq).artifact.file
        def pom = new XmlSlurper().parse(pomFile)
        def packaging = pom.packaging.text() ?: 'jar'
        def deps = res.dependencies.findAll { d ->
            !d.optional && (d.scope in ['compile', 'runtime', ''])
        }.collect { d ->
            def art = d.artifact
            String ver = art.version
            if (ver.startsWith('[') || ver.startsWith('(')) {   // [1.2.3] or a real range
                def vr = system.resolveVersionRange(rs, new VersionRangeRequest(art, repos, null))
                ver = (ver ==~ /\[[^,]+\]/) ? ver[1..-2] : vr.highestVersion.toString()
            }
            [art.groupId, art.artifactId, ver, art.classifier ?: '']
        }
        // Gradle writes its dependency constraints (e.g. "all lifecycle-* modules at the same
        // version") into <dependencyManagement>; treat them as minimum versions.
        // (only this pom's own section, literal versions; parents/BOMs are not constraints)
        def constraints = pom.dependencyManagement.dependencies.dependency.collect { d ->
            [d.groupId.text(), d.artifactId.text(), d.version.text().replaceAll(/^\[([^,]+)\]$/, '$1')]
        }.findAll { it[2] && !(it[2] =~ /[\$\[\](),]/) }
        descriptors[key] = [packaging: packaging, deps: deps, constraints: constraints]
    }
    descriptors[key]
}

def selected = [:]   // "g:a" -> version (highest requested anywhere)
def constraintMin = [:]   // "g:a" -> highest version named by a constraint of a visited pom
def queue = new ArrayDeque((mainRoots + testRoots).collect { [it[0], it[1], it[2]] })
def higher = { String a, String b -> new ComparableVersion(a) > new ComparableVersion(b) }
while (true) {
    while (!queue.isEmpty()) {
        def (g, a, v) = queue.poll()
        def ga = "$g:$a".toString()
        if (selected[ga] && !higher(v, selected[ga])) continue
        selected[ga] = v
        def d = describe(g, a, v)
        d.deps.each { queue.add([it[0], it[1], it[2]]) }
        d.constraints.each { c ->
            def cga = "${c[0]}:${c[1]}".toString()
            if (!constraintMin[cga] || higher(c[2], constraintMin[cga])) constraintMin[cga] = c[2]
        }
    }
    // apply constraints to modules that are in the graph
    constraintMin.each { cga, cv -> if (selected[cga] && higher(cv, selected[cga])) queue.add(cga.split(':') + [cv]) }
    if (queue.isEmpty()) break
}
// keep only what is still reachable through the selected versions (Gradle drops the deps of
// versions that lost the conflict); compute main and main+test closures
def closure = { roots ->
    def seen = new LinkedHashSet()
    def q = new ArrayDeque(roots.collect { "${it[0]}:${it[1]}" })
    while (!q.isEmpty()) {
        def ga = q.poll()
        if (!seen.add(ga)) continue
        def (g, a) = ga.split(':')
        describe(g, a, selected[ga]).deps.each { q.add("${it[0]}:${it[1]}") }
    }
    seen
}
def mainSet = closure(mainRoots)
def allSet = closure(mainRoots + testRoots)

// Maven already resolved the ordinary <dependencies>; those win (warn when Android wants newer)
def mavenArtifacts = new LinkedHashSet(project.artifacts.findAll { it.type != 'aar' })
def mavenByGa = mavenArtifacts.collectEntries { ["${it.groupId}:${it.artifactId}".toString(), it] }

// ---------------------------------------------------------------- fetch + unpack
def aarDir = new File(target, 'aar')
def libraries = []   // [ga, version, scope, dir(for aar) | null, jars]
allSet.each { ga ->
    def (g, a) = ga.split(':')
    def v = selected[ga]
    def scope = mainSet.contains(ga) ? 'compile' : 'test'
    def m = mavenByGa[ga]
    if (m) {
        if (new ComparableVersion(v) > new ComparableVersion(m.version))
            log.warn("android: $ga $v wanted by AARs, Maven <dependencies> has ${m.version} (kept)")
        return
    }
    def d = describe(g, a, v)
    if (d.packaging == 'pom') return
    def ext = d.packaging == 'aar' ? 'aar' : 'jar'
    def file
    try {
        file = system.resolveArtifact(rs, new ArtifactRequest(new AetherArtifact(g, a, ext, v), repos, null)).artifact.file
    } catch (e) {
        ext = ext == 'aar' ? 'jar' : 'aar'
        file = system.resolveArtifact(rs, new ArtifactRequest(new AetherArtifact(g, a, ext, v), repos, null)).artifact.file
    }
    if (ext == 'jar') {
        libraries << [ga: ga, version: v, scope: scope, dir: null, jars: [file]]
        return
    }
    def dir = new File(aarDir, "$g-$a-$v")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < file.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(file).withCloseable { zip ->
            zip.entries().each { e ->
                def out = new File(dir, e.name)
                if (!out.canonicalPath.startsWith(dir.canonicalPath)) throw new IllegalStateException("bad entry ${e.name}")
                if (e.directory) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                zip.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
            }
        }
        stamp.text = file.path
    }
    def jars = []
    if (new File(dir, 'classes.jar').exists()) jars << new File(dir, 'classes.jar')
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { jars << it }
    libraries << [ga: ga, version: v, scope: scope, dir: dir, jars: jars]
}

// ---------------------------------------------------------------- classpath injection
def jarHandler = handlerManager.getArtifactHandler('jar')
def extra = []
libraries.each { lib ->
    def (g, a) = lib.ga.split(':')
    lib.jars.eachWithIndex { File jar, int i ->
        def classifier = (lib.dir == null) ? null : (i == 0 && jar.name == 'classes.jar' ? 'aar-classes' : "aar-lib-$i")
        def art = new org.apache.maven.artifact.DefaultArtifact(g, a, lib.version, lib.scope, 'jar', classifier, jarHandler)
        art.file = jar
        art.resolved = true
        extra << art
    }
}
project.setResolvedArtifacts(new LinkedHashSet(mavenArtifacts + extra))
log.info("android: ${libraries.count { it.dir }} AARs + ${libraries.count { !it.dir }} jars added " +
        "(${extra.count { it.scope == 'compile' }} compile, ${extra.count { it.scope == 'test' }} test-only classpath entries)")
new File(target, 'android').mkdirs()
new File(target, 'android/classpath.txt').text = libraries.collect { "${it.scope} ${it.ga}:${it.version} ${it.dir ? 'aar' : 'jar'}" }.join('\n') + '\n'

// ---------------------------------------------------------------- aapt: R.java + resources.ap_
def manifest = new File(base, props['android.manifest'] ?: 'src/main/AndroidManifest.xml')
def appRes = new File(base, props['android.res'] ?: 'src/main/res')
def framework = props['android.framework'] ?: '/usr/share/android-framework-res/framework-res.apk'
def aapt = props['android.aapt'] ?: 'aapt'
def appPackage = new XmlSlurper().parse(manifest).@package.text()
def androidDir = new File(target, 'android')
def genDir = new File(target, 'generated-sources/r')
def apk = new File(androidDir, 'resources.ap_')

def run = { List cmd, File logFile ->
    def proc = cmd.collect { it.toString() }.execute()
    def out = new StringBuilder(), err = new StringBuilder()
    proc.waitForProcessOutput(out, err)
    if (logFile) logFile.text = out.toString() + err.toString()
    [proc.exitValue(), out.toString(), err.toString()]
}

// What the framework jar that aapt compiles against knows (Debian's framework-res.apk is API 29).
def fwSymbolsFile = new File(androidDir, 'framework-symbols.txt')
if (!fwSymbolsFile.exists() || fwSymbolsFile.lastModified() < new File(framework).lastModified()) {
    def (rc, out, err) = run([aapt, 'dump', 'resources', framework], null)
    if (rc != 0) throw new IllegalStateException("aapt dump resources $framework failed: $err")
    def names = new TreeSet()
    (out =~ /resource 0x01[0-9a-f]+ android:([a-z]+\/[A-Za-z0-9_.]+)/).each { names << it[1] }
    fwSymbolsFile.text = names.join('\n') + '\n'
}
def fwSymbols = fwSymbolsFile.readLines() as Set
def fwAttrs = fwSymbols.findAll { it.startsWith('attr/') }.collect { it.substring(5) } as Set
int fwApi = (props['android.framework.api'] ?: '29') as int

// AAR resources are written for aapt2 and a newer framework; make a copy aapt (v1) accepts:
//  - drop res dirs qualified -vNN with NN above the framework's API level
//  - <id name=".."/> -> <item type="id" name=".."/>;  <macro> definitions inlined at @macro/ uses
//  - <declare-styleable>: drop repeated <attr/> entries and android: attrs the framework lacks
//    (their R.styleable fields are regenerated from the AAR's R.txt below, with the real ids)
//  - drop android:xxx="..." XML attributes / style items the framework does not know
def SANITIZER_VERSION = '3'
def sanitize = { File resIn, File resOut ->
    def macros = [:]
    resIn.eachDir { d -> if (d.name.startsWith('values')) d.eachFileMatch(~/.*\.xml/) { f ->
        (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() } } }
    def expand
    expand = { String v, int depth -> depth > 10 ? v : v.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? expand(macros[n], depth + 1) : all } }
    def dropped = [] as Set
    resIn.eachDir { d ->
        def m = (d.name =~ /-v(\d+)(-|$)/)
        if (m.find() && (m.group(1) as int) > fwApi) { dropped << d.name; return }
        def outDir = new File(resOut, d.name); outDir.mkdirs()
        d.eachFile { f ->
            def out = new File(outDir, f.name)
            if (!f.name.endsWith('.xml')) { out.bytes = f.bytes; return }
            String s = f.getText('UTF-8')
            s = s.replaceAll(/(?s)\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
            if (macros) s = expand(s, 0)
            s = s.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            s = s.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            s = s.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            s = s.replaceAll(/(?s)(<declare-styleable[^>]*>)(.*?)(<\/declare-styleable>)/) { all, open, body, close ->
                def seen = [] as Set
                open + body.replaceAll(/(?s)\s*<attr\b([^>]*?)\/>/) { a, attrs ->
                    def name = (attrs =~ /name="([^"]+)"/).with { it.find() ? it.group(1) : null }
                    if (name == null) return a
                    if (name.startsWith('android:')) {
                        if (!fwAttrs.contains(name.substring(8))) return ''
                        a = a.replaceAll(/\s+format="[^"]*"/, '')   // framework attrs cannot be redefined
                    }
                    seen.add(name) ? a : ''
                } + close
            }
            s = s.replaceAll(/(?s)\s*<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>.*?<\/item>/) { all, n -> fwAttrs.contains(n) ? all : '' }
            s = s.replaceAll(/\s+android:([A-Za-z0-9_]+)="[^"]*"/) { all, n -> fwAttrs.contains(n) ? all : '' }
            out.setText(s, 'UTF-8')
        }
    }
    dropped
}

log.debug("android: resolved+unpacked at ${System.currentTimeMillis() - scriptStart} ms")
def resLibs = libraries.findAll { it.dir && new File(it.dir, 'res').isDirectory() && new File(it.dir, 'res').list().length > 0 }
def resDirs = []
resLibs.each { lib ->
    def out = new File(lib.dir, 'res-aapt1')
    def stamp = new File(lib.dir, '.res-aapt1')
    def key = "$SANITIZER_VERSION $framework".toString()
    if (!stamp.exists() || stamp.text != key) {
        out.deleteDir(); out.mkdirs()
        def dropped = sanitize(new File(lib.dir, 'res'), out)
        if (dropped) log.debug("android: ${lib.ga}: dropped res dirs $dropped")
        stamp.text = key
    }
    resDirs << out
}

log.debug("android: sanitized at ${System.currentTimeMillis() - scriptStart} ms")
// aapt v1 wants an id declared (@+id or <item type="id">) before an @id/ reference is compiled;
// aapt2 does not care about file order. Declare every @+id of the app and the AARs up front.
def idsDir = new File(androidDir, 'res-ids')
def allIds = new TreeSet()
([appRes] + resDirs).findAll { it.isDirectory() }.each { r ->
    r.eachFileRecurse { f -> if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@\+id\/([A-Za-z0-9_.]+)/).each { allIds << it[1] } }
}
def idsXml = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + allIds.collect { "  <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n'
def idsFile = new File(idsDir, 'values/ids.xml')
if (!idsFile.exists() || idsFile.text != idsXml) { idsFile.parentFile.mkdirs(); idsFile.text = idsXml }
resDirs << idsDir

log.debug("android: ids at ${System.currentTimeMillis() - scriptStart} ms")
def inputs = [manifest, appRes] + resDirs
long lastMod = 0L
inputs.each { f -> if (f.isDirectory()) f.eachFileRecurse { if (it.lastModified() > lastMod) lastMod = it.lastModified() } else if (f.lastModified() > lastMod) lastMod = f.lastModified() }
def appRTxt = new File(androidDir, 'R.txt')
def rStamp = new File(androidDir, '.r-generated')
inputs.each { if (it.lastModified() > lastMod) lastMod = it.lastModified() }
if (!rStamp.exists() || rStamp.lastModified() < lastMod || !apk.exists() || !genDir.exists()) {
    rStamp.delete()
    genDir.deleteDir(); genDir.mkdirs()
    // app res first: for aapt v1 the first -S wins; libraries follow in resolution order
    def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', framework, '-J', genDir.path, '-F', apk.path,
               '--output-text-symbols', androidDir.path]
    if (appRes.isDirectory()) cmd += ['-S', appRes.path]
    resDirs.each { cmd += ['-S', it.path] }
    new File(androidDir, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
    def t0 = System.currentTimeMillis()
    def (rc, out, err) = run(cmd, new File(androidDir, 'aapt.log'))
    if (rc != 0) {
        apk.delete()
        throw new IllegalStateException("aapt failed ($rc), see target/android/aapt.log:\n" + err.readLines().take(40).join('\n'))
    }
    log.info("android: aapt packaged app res + ${resDirs.size()} library res dirs in ${System.currentTimeMillis() - t0} ms")

    // R classes for the libraries, like AGP: each library's own symbols (its R.txt) with the ids
    // of the merged app table; styleable arrays re-sorted; android attrs keep their real ids.
    def appSyms = [:]
    appRTxt.eachLine { l ->
        def m = (l =~ /^int (\w+) (\w+) (0x[0-9a-fA-F]+)$/)
        if (m) appSyms["${m.group(1)}/${m.group(2)}".toString()] = m.group(3)
    }
    def missingSyms = []
    def written = [] as Set
    libraries.findAll { it.dir }.each { lib ->
        def rtxt = new File(lib.dir, 'R.txt')
        def mf = new File(lib.dir, 'AndroidManifest.xml')
        if (!rtxt.exists() || rtxt.length() == 0 || !mf.exists()) return
        def pkg = new XmlSlurper().parse(mf).@package.text()
        if (!pkg || pkg == appPackage || !written.add(pkg)) return
        def classes = new TreeMap()   // type -> list of lines
        def lines = rtxt.readLines()
        int i = 0
        while (i < lines.size()) {
            def l = lines[i]
            def arr = (l =~ /^int\[\] styleable (\w+) \{(.*)\}$/)
            if (arr) {
                def name = arr.group(1)
                def ids = arr.group(2).split(',')*.trim().findAll { it }
                def children = []
                i++
                while (i < lines.size() && lines[i].startsWith("int styleable ${name}_")) {
                    def cm = (lines[i] =~ /^int styleable (\w+) (\d+)$/)
                    if (!cm.find()) throw new IllegalStateException("unexpected line in ${rtxt}: ${lines[i]}")
                    def child = cm.group(1).substring(name.length() + 1)
                    def idx = cm.group(2) as int
                    String id
                    if (child.startsWith('android_') && idx < ids.size() && ids[idx] != '0x0' && ids[idx].startsWith('0x1')) id = ids[idx]
                    else id = appSyms["attr/$child".toString()]
                    if (id == null) { missingSyms << "${lib.ga} attr/$child (styleable $name)"; id = '0x0' }
                    children << [field: cm.group(1), id: id]
                    i++
                }
                children.sort { Long.decode(it.id) }
                def body = classes.computeIfAbsent('styleable') { [] }
                body << "    public static final int[] ${name} = { ${children*.id.join(', ')} };"
                children.eachWithIndex { c, k -> body << "    public static final int ${c.field} = $k;" }
                continue
            }
            def m = (l =~ /^int (\w+) (\w+) (\S+)$/)
            if (m) {
                def id = appSyms["${m.group(1)}/${m.group(2)}".toString()]
                if (id == null) { missingSyms << "${lib.ga} ${m.group(1)}/${m.group(2)}"; id = '0x0' }
                classes.computeIfAbsent(m.group(1)) { [] } << "    public static final int ${m.group(2)} = $id;"
            }
            i++
        }
        def f = new File(genDir, pkg.replace('.', '/') + '/R.java')
        f.parentFile.mkdirs()
        f.withWriter('UTF-8') { w ->
            w << "/* generated by build/android.groovy from ${lib.ga}:${lib.version} R.txt */\npackage $pkg;\n\npublic final class R {\n  private R() {}\n"
            classes.each { type, body -> w << "  public static final class $type {\n    private $type() {}\n" << body.join('\n').replace('\n    ', '\n      ').replaceFirst(/^    /, '      ') << "\n  }\n" }
            w << "}\n"
        }
    }
    new File(androidDir, 'missing-symbols.txt').text = missingSyms.join('\n') + '\n'
    if (missingSyms) log.warn("android: ${missingSyms.size()} library R symbols are not in the merged resources " +
            "(res only under -vNN > $fwApi); they are 0, see target/android/missing-symbols.txt")
    log.info("android: generated R for $appPackage + ${written.size()} library packages")
    rStamp.text = new Date().toString()
}
project.addCompileSourceRoot(genDir.path)

// ---------------------------------------------------------------- Robolectric build-system API
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def p = new Properties()
p['android_merged_manifest'] = manifest.absolutePath
p['android_resource_apk'] = apk.absolutePath
p['android_custom_package'] = appPackage
cfg.withWriter { p.store(it, 'generated by build/android.groovy') }
log.info("android: build/android.groovy done in ${System.currentTimeMillis() - scriptStart} ms")

// ---------------------------------------------------------------- source selection
// kotlinc and javac compile target/java-src: a tree of links to every file of src/main/java and
// stubs/ that the pom property build.excludes (ant-style globs) does not name.
def excludes = (props['build.excludes'] ?: '').split(/\s+/).findAll { it }.collect { g ->
    java.util.regex.Pattern.compile(g.replace('.', '\\.').replace('**/', '(.*/)?').replace('**', '.*')
        .replaceAll(/(?<!\.)\*/, '[^/]*'))
}
def srcOut = new File(target, 'java-src')
srcOut.deleteDir(); srcOut.mkdirs()
int linked = 0
[new File(base, 'src/main/java'), new File(base, 'stubs')].findAll { it.isDirectory() }.each { root ->
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = root.toPath().relativize(f.toPath()).toString().replace('\\', '/')
        if (!(rel.endsWith('.kt') || rel.endsWith('.java')) || excludes.any { it.matcher(rel).matches() }) return
        def out = new File(srcOut, rel)
        out.parentFile.mkdirs()
        java.nio.file.Files.createSymbolicLink(out.toPath(), f.toPath().toAbsolutePath())
        linked++
    }
}
project.compileSourceRoots.remove(new File(base, 'src/main/java').path)
project.addCompileSourceRoot(srcOut.path)
log.info("android: $linked source files selected into target/java-src")

/*
 * Tests each mutator by writing an item into a JUnit temporary folder, running it through config
 * then mutate with a StreamHandler over that folder, and reading the file back. run returns the
 * saved root parsed with namespaces, while assertNotRewritten compares the file text to prove that
 * an item already in the expected shape is not saved again. All helpers share the one file
 * item.xml, so successive calls in a test overwrite each other's input. The last test drives
 * example.main as a host would, over two items at once.
 */
package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler
import com.scenari.m.co.xpath.dom.ZXPathAlphaHash
import example.main
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.w3c.dom.Element
import org.xml.sax.helpers.AttributesImpl
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory

/** Each mutator run as the host runs it, over a temporary workspace folder; the saved file is read back. */
class MutatorsTest {

   /**
    * JUnit gives each test its own fresh folder, so item.xml and the empty-folder check never see
    * another test's files.
    */
   @TempDir
   lateinit var dir: File

   private val wsp = object : IHWorkspace {}

   private fun mutate(mut: IMutatorKt, srcUri: String) {
      // Same order as main: config with no attributes, then mutate.
      mut.config(AttributesImpl())
      mut.mutate(srcUri, StreamHandler(dir), KtMutator(), wsp)
   }

   /** Runs mut over an item holding xml and returns the saved root. */
   private fun run(mut: IMutatorKt, xml: String): Element {
      File(dir, "item.xml").writeText(xml)
      mutate(mut, "item.xml")
      // Namespace awareness fills namespaceURI and localName, which the checks read; without it
      // they stay null and getElementsByTagNameNS finds nothing.
      val dbf = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
      return dbf.newDocumentBuilder().parse(File(dir, "item.xml")).documentElement
   }

   /** Runs mut over an item holding xml and checks that the file is left as it was. */
   private fun assertNotRewritten(mut: IMutatorKt, xml: String) {
      File(dir, "item.xml").writeText(xml)
      mutate(mut, "item.xml")
      // A save through LSSerializer writes an XML declaration and its own quoting, so identical
      // text means the mutator saved nothing.
      assertEquals(xml, File(dir, "item.xml").readText())
   }

   /**
    * Any namespace matches, so prefixed and unprefixed elements come together in document order;
    * only descendants are searched, never the element itself.
    */
   private fun Element.elts(localName: String) = getElementsByTagNameNS("*", localName).let { l -> List(l.length) { l.item(it) as Element } }

   @Test
   fun itemGetsCtIdFromItsText() {
      // Both mutators are checked alike: the hash covers the whole text, "Intro" plus " text"
      // giving "Intro text", and an existing ctId, even "x", prevents any save.
      for (mut in listOf(MutItemFramework(), MutItemPbType())) {
         val root = run(mut, "<item><title>Intro</title> text</item>")
         assertEquals(ZXPathAlphaHash.hashString("Intro text"), root.getAttribute("ctId"))
         assertNotRewritten(mut, "<item ctId='x'>text</item>")
      }
   }

   @Test
   fun spanTypesRenamedAndCtIdAdded() {
      // The nested spans give the text "ab" for the hash, and both ftstyle levels must come back
      // as tstyle in SP_NS.
      val root = run(MutItemSpanType(), "<item><p><ftstyle>a<ftstyle>b</ftstyle></ftstyle></p></item>")
      assertEquals(ZXPathAlphaHash.hashString("ab"), root.getAttribute("ctId"))
      assertEquals(0, root.elts("ftstyle").size)
      assertEquals(listOf(SP_NS, SP_NS), root.elts("tstyle").map { it.namespaceURI })
      // The ctId is already there: the renamed span alone forces the save.
      val kept = run(MutItemSpanType(), "<item ctId='x'><ftstyle>a</ftstyle></item>")
      assertEquals("x", kept.getAttribute("ctId"))
      assertEquals(SP_NS, kept.elts("tstyle").single().namespaceURI)
      // Already renamed and already holding a ctId: nothing changes, so the file must stay as
      // written.
      assertNotRewritten(MutItemSpanType(), "<item ctId='x'><tstyle>a</tstyle></item>")
   }

   @Test
   fun publicDomainLicenceBecomesZero() {
      // Only a cc whose text is exactly publicdomain, at any depth, becomes zero; by-sa stays.
      val root = run(MutPartCc(), "<part><cc>publicdomain</cc><x><cc>publicdomain</cc></x><cc>by-sa</cc></part>")
      assertEquals(listOf("zero", "zero", "by-sa"), root.elts("cc").map { it.textContent })
      // A leading space makes " publicdomain" fail to match, so this part needs no save.
      assertNotRewritten(MutPartCc(), "<part><cc>by</cc><cc> publicdomain</cc></part>")
   }

   @Test
   fun firstDefinitionTextRenamed() {
      // Per def, only the first op:sTxt becomes txt, keeping OP_NS and its text; the unprefixed
      // sTxt, outside OP_NS, is passed over and the later "b" stays sTxt.
      val root = run(MutPartDef(), "<part xmlns:op='$OP_NS'><def><sTxt/><op:sTxt>a</op:sTxt><op:sTxt>b</op:sTxt></def><def><op:sTxt>c</op:sTxt></def></part>")
      assertEquals(listOf("a", "c"), root.elts("txt").map { assertEquals(OP_NS, it.namespaceURI); it.textContent })
      assertEquals(listOf("", "b"), root.elts("sTxt").map { it.textContent })
      // An unprefixed sTxt in a def and an op:sTxt outside any def must both leave the file
      // unchanged.
      assertNotRewritten(MutPartDef(), "<part xmlns:op='$OP_NS'><def><sTxt/></def><op:sTxt/></part>")
   }

   @Test
   fun descriptionTextMovedIntoParagraph() {
      // Each non-empty desc, at any depth, must hold exactly one op:sTxt wrapping one SC_NS para,
      // with its text "One bold" kept; the empty one gets no wrapper.
      val root = run(MutPartDesc(), "<part><desc>One <b>bold</b></desc><desc></desc><x><desc>Two</desc></x></part>")
      val descs = root.elts("desc")
      assertEquals(listOf("One bold", "", "Two"), descs.map { it.textContent })
      for (desc in listOf(descs[0], descs[2])) {
         val sTxt = desc.firstChild as Element
         val para = sTxt.firstChild as Element
         assertEquals(listOf(OP_NS, "sTxt", SC_NS, "para"), listOf(sTxt.namespaceURI, sTxt.localName, para.namespaceURI, para.localName))
         assertEquals(null, sTxt.nextSibling)
      }
      assertFalse(descs[1].hasChildNodes())
      // An empty desc has nothing to wrap, so no save.
      assertNotRewritten(MutPartDesc(), "<part><desc/></part>")
   }

   @Test
   fun fileMetasRenamed() {
      // Each mutator is keyed by the local name its root must take in SFM_NS.
      val muts = mapOf("archive" to MutArchive(), "audio" to MutAudio(), "doc" to MutDoc(), "image" to MutImage(),
         "mol" to MutMol(), "ppt" to MutPpt(), "video" to MutVideo(), "xls" to MutXls())
      for ((name, mut) in muts) {
         val root = run(mut, "<meta size='3'><w>1</w></meta>")
         // The root meta becomes sfm:name, keeping the size attribute and the child's text "1".
         assertEquals(listOf("sfm:$name", SFM_NS, "3", "1"), listOf(root.tagName, root.namespaceURI, root.getAttribute("size"), root.textContent))
         // A root already in SFM_NS with the right local name counts as done even under the prefix
         // m.
         assertNotRewritten(mut, "<m:$name xmlns:m='$SFM_NS'/>")
      }
   }

   @Test
   fun missingItemIsSkipped() {
      val muts = listOf(MutItemFramework(), MutItemPbType(), MutItemSpanType(), MutPartCc(), MutPartDef(), MutPartDesc(),
         MutArchive(), MutAudio(), MutDoc(), MutImage(), MutMol(), MutPpt(), MutVideo(), MutXls())
      // A srcUri with no file must neither throw nor create one, so the fresh folder stays empty.
      for (mut in muts) mutate(mut, "none.xml")
      assertEquals(0, dir.list()!!.size)
   }

   @Test
   fun exampleRunsMutatorOverWorkspace() {
      File(dir, "a.xml").writeText("<part><cc>publicdomain</cc></part>")
      File(dir, "b.xml").writeText("<part><cc>publicdomain</cc></part>")
      // main takes the folder, the fully qualified mutator class and the items; both files
      // changing proves every srcUri is handled.
      main(arrayOf(dir.path, "mut25_0_0.MutPartCc", "a.xml", "b.xml"))
      for (f in listOf("a.xml", "b.xml")) assertTrue(File(dir, f).readText().contains("<cc>zero</cc>"))
   }
}

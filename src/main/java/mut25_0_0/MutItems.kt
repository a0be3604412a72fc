package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutator
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler
import com.scenari.m.co.xpath.dom.ZXPathAlphaHash
import eu.scenari.xml.xalan.stree.ElementImplWithNS
import eu.scenari.xml.xalan.stree.att
import eu.scenari.xml.xalan.stree.elt
import eu.scenari.xml.xalan.stree.txt
import org.w3c.dom.Element

internal const val SC_NS = "http://www.utc.fr/ics/scenari/v3/core"

internal const val SP_NS = "http://www.utc.fr/ics/scenari/v3/primitive"

internal const val OP_NS = "utc.fr:ics/opale3"

internal const val SFM_NS = "http://www.utc.fr/ics/scenari/v3/filemeta"


/**
 * Transformation parfois adaptée pour certains types item
 * Ajout d'un ctId (hash du contenu texte) dans l'item
 */
fun initItemCtId(item: Element): Boolean{
   var updated = false
   //Définit le ctId
   if (item.getAttribute("ctId") == null) {
      // The ctId is a hash of the element's whole text content.
      updated = true
      (item as? ElementImplWithNS)?.att("ctId", ZXPathAlphaHash.hashString(item.textContent))
   }
   return updated
}

/**
 * Transformation parfois adaptée pour certains types item
 * Transformation de txt de type STxt PatCmt etc en textPrim
 */
fun stringToTextPrim(elt: Element, lNameTxtPrim: String): Boolean {
   var updated = false


   // Empty elements are left as they are, and the function returns false.
   if (elt.textContent != "") {
      updated = true
      val text = elt.textContent
      // Clearing first removes the old children, so the text survives only inside the new sc:para.
      elt.textContent = null
      (elt as? ElementImplWithNS)?.elt(lNameTxtPrim, "op:$lNameTxtPrim", OP_NS) {
         elt("para", "sc:para", SC_NS) {
            txt(text!!)
         }
      }
   }

   return updated
}

/**
 * Transformation des métas de fichier
 * Renomme la racine de la méta en qName dans SFM_NS, sauf si elle porte déjà ce nom
 */
fun renameFileMeta(qName: String, localName: String, srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace) {
   val doc = stream.getDom(srcUri) ?: return
   val root = doc.documentElement
   // Une méta qui porte déjà ce nom n'est pas réécrite
   if (root.localName == localName && root.namespaceURI == SFM_NS) return
   (root as? ElementImplWithNS)?.renameInternal(qName, localName, SFM_NS)
   stream.mutateStream(mutator as IMutator, null, doc, wsp)
}

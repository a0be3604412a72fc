// Stand-in for the host platform's API: the host's DOM, built here on Xerces.
package eu.scenari.xml.xalan.stree

import org.apache.xerces.dom.CoreDocumentImpl
import org.apache.xerces.dom.DocumentImpl
import org.apache.xerces.dom.ElementNSImpl
import org.w3c.dom.Element

class ElementImplWithNS(doc: CoreDocumentImpl, ns: String?, qName: String, localName: String) :
   ElementNSImpl(doc, ns, qName, localName) {

   /** Renomme l'élément sur place, sans toucher à ses attributs ni à ses fils. */
   fun renameInternal(qName: String, localName: String, ns: String?) {
      ownerDocument.renameNode(this, ns, qName)
      this.localName = localName
   }

   /** null pour un attribut absent. */
   override fun getAttribute(name: String): String? = if (hasAttribute(name)) super.getAttribute(name) else null
}

/** Document Xerces dont les éléments sont des ElementImplWithNS (le parseur en reçoit le nom de classe). */
class DocumentImplWithNS : DocumentImpl() {

   override fun createElementNS(ns: String?, qName: String, localName: String): Element =
      ElementImplWithNS(this, ns, qName, localName)
}

fun ElementImplWithNS.att(name: String, value: String) {
   setAttribute(name, value)
}

/** Ajoute un élément fils et exécute le bloc sur lui. */
fun ElementImplWithNS.elt(localName: String, qName: String, ns: String?, block: ElementImplWithNS.() -> Unit) {
   val child = ElementImplWithNS(ownerDocument as CoreDocumentImpl, ns, qName, localName)
   appendChild(child)
   child.block()
}

fun ElementImplWithNS.txt(text: String) {
   appendChild(ownerDocument.createTextNode(text))
}

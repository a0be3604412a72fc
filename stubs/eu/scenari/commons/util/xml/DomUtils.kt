// Stand-in for the host platform's API: DOM walks used by the mutators.
package eu.scenari.commons.util.xml

import org.w3c.dom.Element

/** Visite chaque élément descendant dans l'ordre du document ; le bloc peut renommer l'élément ou remplacer ses fils. */
fun Element.ofDescendantsElt(block: (Element) -> Unit) {
   var node = firstChild
   while (node != null) {
      if (node is Element) {
         block(node)
         node.ofDescendantsElt(block)
      }
      node = node.nextSibling
   }
}

/** Premier élément fils de parent de nom local localName dans l'espace ns, ou null. */
fun firstElt(parent: Element, localName: String, ns: String): Element? {
   var node = parent.firstChild
   while (node != null) {
      if (node is Element && node.localName == localName && node.namespaceURI == ns) return node
      node = node.nextSibling
   }
   return null
}

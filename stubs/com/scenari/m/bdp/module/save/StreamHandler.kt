// Stand-in for the host platform's API: reads and writes the items of a workspace folder.
package com.scenari.m.bdp.module.save

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutator
import eu.scenari.xml.xalan.stree.DocumentImplWithNS
import org.apache.xerces.parsers.DOMParser
import org.w3c.dom.Document
import org.w3c.dom.ls.DOMImplementationLS
import java.io.File
import java.net.URI

class StreamHandler(val root: File) {

   /** DOM de l'item srcUri, ou null s'il n'y a pas de tel fichier. */
   fun getDom(srcUri: String): Document? {
      val file = File(root, srcUri)
      if (!file.isFile) return null
      val parser = DOMParser()
      parser.setProperty("http://apache.org/xml/properties/dom/document-class-name", DocumentImplWithNS::class.java.name)
      parser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false)
      parser.parse(file.toURI().toString())
      return parser.document
   }

   /** Réécrit doc en UTF-8 dans le fichier d'où il a été lu. */
   fun mutateStream(mutator: IMutator, options: Any?, doc: Document, wsp: IHWorkspace) {
      val ls = doc.implementation as DOMImplementationLS
      File(URI(doc.documentURI)).outputStream().use { stream ->
         val out = ls.createLSOutput()
         out.encoding = "UTF-8"
         out.byteStream = stream
         ls.createLSSerializer().write(doc, out)
      }
   }
}

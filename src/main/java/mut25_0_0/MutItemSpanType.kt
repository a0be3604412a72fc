/*
 * Runs initItemCtId on the item's root, then walks every descendant element and renames each one
 * whose local name is ftstyle to sp:tstyle in SP_NS. The DOM is saved once, at the end, if
 * anything changed.
 */
package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutator
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler
import eu.scenari.commons.util.xml.ofDescendantsElt
import eu.scenari.xml.xalan.stree.ElementImplWithNS

class MutItemSpanType:IMutatorKt {

   override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace){
      val doc = stream.getDom(srcUri) ?: return
      val mut = mutator as IMutator
      var updated = false

      //Définit le ctId
      updated = initItemCtId(doc.documentElement)

      //Transformation du span
      doc.documentElement.ofDescendantsElt { elt ->
         if(elt.localName === "ftstyle"){
            (elt as? ElementImplWithNS)?.renameInternal("sp:tstyle","tstyle", SP_NS)
            // One renamed element is enough to force a save, whatever initItemCtId returned.
            updated = true
         }
      }

      // Si mut effectuées on sauvegarde
      if(updated) {
         stream.mutateStream(mut, null, doc, wsp)
      }

   }
}

/*
 * Walks every element of an item's DOM and, for each def element, renames the sTxt element that
 * firstElt finds in OP_NS to op:txt. The DOM is written back once, only if at least one rename
 * happened.
 */
package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutator
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler
import eu.scenari.commons.util.xml.firstElt
import eu.scenari.commons.util.xml.ofDescendantsElt
import eu.scenari.xml.xalan.stree.ElementImplWithNS

/**
 * Migration vers la v25.
 * Le mutator renomme le op:sTxt des éléments def en op:txt.
 */
class MutPartDef : IMutatorKt{

   override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace){
      val doc = stream.getDom(srcUri) ?: return
      val mut = mutator as IMutator
      var updated = false



      //Processus
      doc.documentElement.ofDescendantsElt { elt ->
         if(elt.localName === "def"){
            // Only the first sTxt per def is renamed, and a def without one is skipped without
            // marking the item as updated.
            firstElt(elt, "sTxt", OP_NS)?.let { sTxt ->
               (sTxt as? ElementImplWithNS)?.renameInternal("op:txt","txt", OP_NS)
               updated = true
            }
         }
      }

      // Si mut effectuées on sauvegarde
      if(updated){
         stream.mutateStream(mut, null, doc, wsp)
      }

   }
}

package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutator
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler
import eu.scenari.commons.util.xml.ofDescendantsElt

/**
 * Migration vers la v25.
 * Le mutator transforme le texte des éléments desc en op:sTxt.
 */
class MutPartDesc : IMutatorKt{

   override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace){
      val doc = stream.getDom(srcUri) ?: return
      val mut = mutator as IMutator
      var updated = false

      //Processus
      doc.documentElement.ofDescendantsElt { elt ->
         if(elt.localName === "desc"){
            // stringToTextPrim is called first so every desc is converted; putting updated first
            // would short-circuit after the first change.
            updated = stringToTextPrim(elt, "sTxt") || updated
         }
      }

      // Si mut effectuées on sauvegarde
      if(updated){
         // Written back only if some desc had text.
         stream.mutateStream(mut, null, doc, wsp)
      }

   }
}

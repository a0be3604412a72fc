/*
 * Rewrites the text of cc elements from publicdomain to zero across an item's DOM, saving once
 * after the walk if any element was changed.
 */
package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutator
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler
import eu.scenari.commons.util.xml.ofDescendantsElt

/**
 * Migration vers la v25.
 * Le mutator transforme publicdomain en zero
 */
class MutPartCc : IMutatorKt{

   override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace){
      val doc = stream.getDom(srcUri) ?: return
      val mut = mutator as IMutator
      var updated = false

      //Processus
      doc.documentElement.ofDescendantsElt { elt ->
         if (elt.localName === "cc") {
            // The match is on the whole text, so <cc>publicdomain</cc> becomes <cc>zero</cc>,
            // while text with extra whitespace or other content is left unchanged.
            if( elt.textContent == "publicdomain" ){
               elt.textContent = "zero"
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

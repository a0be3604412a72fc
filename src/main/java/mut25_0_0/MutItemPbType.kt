/*
 * Runs initItemCtId on the item's root element and hands the DOM back to mutateStream only when
 * that call returns true.
 */
package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutator
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler

class MutItemPbType:IMutatorKt {

   override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace){
      // A null DOM ends the mutation without writing anything.
      val doc = stream.getDom(srcUri) ?: return
      val mut = mutator as IMutator
      var updated = false

      //Définit le ctId
      updated = initItemCtId(doc.documentElement)

      // Si mut effectuées on sauvegarde
      if(updated) {
         stream.mutateStream(mut, null, doc, wsp)
      }

   }
}

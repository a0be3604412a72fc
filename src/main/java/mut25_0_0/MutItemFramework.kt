package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutator
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler

/**
* Migration vers la v25.
* Le mutator ajoute un ctId à l'élément racine de l'item.
*/
class MutItemFramework: IMutatorKt {

   override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace){
      // If there is no DOM for srcUri, there is nothing to migrate, so the item is skipped.
      val doc = stream.getDom(srcUri) ?: return
      val mut = mutator as IMutator
      var updated = false

      //Définit le ctId
      updated = initItemCtId(doc.documentElement)

      // Si mut effectuées on sauvegarde
      if(updated) {
         // The item is written back only when initItemCtId reports a change.
         stream.mutateStream(mut, null, doc, wsp)
      }

   }
}

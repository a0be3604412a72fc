package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler

/**
 * Migration vers la v25.
 * Le mutator renomme la méta de fichier sfm:audio.
 */
class MutAudio : IMutatorKt{

   /**
    * Passes the qualified name sfm:audio and the local name audio to the shared renameFileMeta.
    */
   override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace){
      renameFileMeta("sfm:audio", "audio", srcUri, stream, mutator, wsp)
   }
}

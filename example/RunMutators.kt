// Exemple : fait la part de l'hôte qui charge les mutators (the host platform is not to be had here).
// Usage : <dossier de l'atelier> <classe du mutator> <srcUri>...

package example

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler
import org.xml.sax.helpers.AttributesImpl
import java.io.File

/**
 * args[1] must name a class with a public no-argument constructor implementing IMutatorKt, else
 * reflection or the cast throws before any item is read.
 */
fun main(args: Array<String>) {
   val mutator = Class.forName(args[1]).getDeclaredConstructor().newInstance() as IMutatorKt
   mutator.config(AttributesImpl())
   // One handler over the folder args[0] serves every item, so each srcUri is taken relative to
   // that folder.
   val stream = StreamHandler(File(args[0]))
   val wsp = object : IHWorkspace {}
   // Items are mutated one by one in argument order; with only two arguments nothing is done.
   for (srcUri in args.drop(2)) {
      mutator.mutate(srcUri, stream, KtMutator(), wsp)
   }
}

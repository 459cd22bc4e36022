/*
 * Strategy that builds a Glide ModelLoader from a multi-model loader factory.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface QueryMapper
{
    ModelLoader mapQuery(MultiModelLoaderFactory query);
}

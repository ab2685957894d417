// Stand-in for ML Kit's remote model manager: keeps the names of the downloaded models.
package mlkit;

import java.util.HashSet;
import java.util.Set;

import tasks.TaskResult;

/**
 * Download just records the name, unlike ML Kit, which fetches the model files.
 */
public final class ModelStore {
  private final Set<String> downloaded = new HashSet<>();

  public TaskResult isDownloaded(String model) {
    return new TaskResult(downloaded.contains(model), null);
  }

  public TaskResult download(String model) {
    if (model == null || model.isEmpty()) {
      return new TaskResult(null, new IllegalArgumentException("The model has no name"));
    }
    downloaded.add(model);
    return new TaskResult(null, null);
  }

  public TaskResult delete(String model) {
    if (!downloaded.remove(model)) {
      return new TaskResult(null, new IllegalStateException("Model not downloaded: " + model));
    }
    return new TaskResult(null, null);
  }
}

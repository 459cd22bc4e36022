/*
 * Fetches ad topics from the platform TopicsManager and turns them into a TopicsResult. fetch
 * builds the request through the overridable createTopicsRequest and suspends until getTopics
 * reports back. It then copies each returned topic's taxonomy version, model version and id into a
 * TopicItem, keeping the order the response gave.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AbstractTopicsFetcher(val topicsManager: TopicsManager) : BitmapLoader() {
    override suspend fun fetch(request: TopicsRequest): TopicsResult {
        val topicsRequest = createTopicsRequest(request)
        // Runnable::run runs the callback on whatever thread the manager calls it from. The
        // outcome receiver resumes with the response, or throws the reported error out of fetch.
        val topicsResponse = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(topicsRequest, Runnable::run, continuation.asOutcomeReceiver())
        }
        val arrayList = ArrayList<TopicItem>()
        for (topic in topicsResponse.topics) {
            arrayList.add(
                TopicItem(
                    topic.taxonomyVersion,
                    topic.modelVersion,
                    topic.topicId
                )
            )
        }
        return TopicsResult(arrayList)
    }

    // Only the SDK name is set; the incoming request is not consulted
    open fun createTopicsRequest(request: TopicsRequest): GetTopicsRequest {
        val requestFromCommon = GetTopicsRequest.Builder()
            .setAdsSdkName("com.google.android.libraries.ads.mobile.sdk").build()
        return requestFromCommon
    }
}

// Stand-in for the push SDK's (com.elronex, not served) answer to a topics request.
package com.elronex.listener;

import com.elronex.ChannelTopic;
import java.util.List;

public interface TopicsListener {
    void ready(List<ChannelTopic> topics);
}

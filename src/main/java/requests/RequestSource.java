package requests;

import dispatch.CommandQueue;

/**
 * Asks its client for work; a TaskRunnable of any unlisted kind queues a ClientCommand for it.
 */
public final class RequestSource {

    public static final class Client {
        public final Object queue;
        public int requestsHandled;

        public Client(CommandQueue queue) {
            this.queue = queue;
        }
    }

    public final Client client;

    public RequestSource(Client client) {
        this.client = client;
    }
}

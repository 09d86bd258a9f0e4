package commands;

import requests.RequestSource;

/**
 * Delivers one request to the client and completes at once.
 */
public final class ClientCommand extends Command {

    public final RequestSource.Client client;

    public ClientCommand(RequestSource.Client client) {
        this.client = client;
    }

    @Override
    public void execute() {
        client.requestsHandled++;
        queue.complete(this);
    }
}

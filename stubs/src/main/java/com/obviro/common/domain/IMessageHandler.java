/*
 * Stand-in for the host platform: handles the messages of one type published on the host's bus.
 */
package com.obviro.common.domain;

public interface IMessageHandler<M>
{
    void handle(M pMessage);
}

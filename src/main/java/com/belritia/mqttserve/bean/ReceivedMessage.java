/*
 * Immutable message holder; MQTT payload bytes become text at construction.
 */
package com.belritia.mqttserve.bean;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/** One message that arrived from the broker (topic + payload) or, without a topic, from the LAN TCP link. */
public class ReceivedMessage {
    private final String topic;
    private final String message;

    public ReceivedMessage(String topic, MqttMessage message) {
        this.topic = topic;
        // Decodes with the platform default charset, which is UTF-8 on Android.
        this.message = new String(message.getPayload());
    }

    public ReceivedMessage(String message) {
        // getTopic returns null for these messages, so callers check it before using the topic.
        this.topic = null;
        this.message = message;
    }

    public String getTopic() {
        return topic;
    }

    public String getMessage() {
        return message;
    }
}

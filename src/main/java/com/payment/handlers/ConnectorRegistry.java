/*
 * Maps integer tags to connectors that build a Command from a host and a preceding command; it is
 * the counterpart of CommandRegistry for commands that take a previous one. The constructor fills
 * the map once. resolve looks the tag up and hands the host and the previous command to the
 * connector, and for an unmapped tag it falls back to a plain Command holding only the tag and
 * host. defaultFor never touches the map and always returns a plain Command for tag 0xFF_00_00_06.
 */
package com.payment.handlers;

import com.s.hq.Command;
import com.payment.host.Host;

import java.util.HashMap;
import java.util.Map;

public final class ConnectorRegistry
{
    /**
     * The reference is final but the contents are not; keys are tag ints, and a later put for the
     * same key replaces the earlier connector.
     */
    public final Map<Integer, CommandConnector> connectors = new HashMap<>();

    /**
     * The second argument is the preceding command; connectors such as CardRecordConnector pass it
     * into the command they create, while the fallback in resolve drops it.
     */
    public interface CommandConnector {Command get(Host host, Command command);}

    // Element connectors keyed by tag.
    public ConnectorRegistry()
    {
        // Mode-selecting connectors choose between two command classes, mode 0 giving the first
        // and any other value the second, so Tag5F24ModeConnector yields one class here and the
        // other for 0x8E below.
        connectors.put(0x5F_24, new Tag5F24ModeConnector(0));
        connectors.put(0x9F_6B, new Tag9F6BModeConnector(0));
        connectors.put(0xDF_83_02, new TagDF8302ModeConnector(0));
        connectors.put(0x5F_28, new Tag5F28Connector());
        connectors.put(0x9F_07, new Tag9F07Connector());
        connectors.put(0x5F_30, new Tag5F30Connector());
        connectors.put(0x8C, new Tag8CConnector());
        connectors.put(0x8E, new Tag5F24ModeConnector(1));
        connectors.put(0x9F_5D, new Tag9F1FModeConnector(1));
        connectors.put(0x9F_69, new TagDF8302ModeConnector(1));
        connectors.put(0x9F_46, new Tag9F46Connector());
        connectors.put(0x9F_12, new Tag9F12Connector());
        connectors.put(0x80, new Tag80Connector());
        connectors.put(0x77, new Tag77Connector());
        connectors.put(0x9F_36, new Tag9F6BModeConnector(1));
        // With mode 1, ModeSelectingConnector builds a ReverseAuthCommand for 0x9F_32; with mode 0
        // under 0x9F_10 it builds an AuthCommand.
        connectors.put(0x9F_32, new ModeSelectingConnector(1));
        connectors.put(0xDF_83_04, new TagA5ModeConnector(1));
        connectors.put(0x9F_4A, new Tag5AModeConnector(1));
        connectors.put(0x9F_6E, new Tag9F6EModeConnector(0));
        connectors.put(0x9F_08, new Tag9F08ModeConnector(0));
        connectors.put(0xDF_4B, new TagDF4BModeConnector(0));
        connectors.put(0x82, new Tag82ModeConnector(0));
        connectors.put(0x56, new Tag56ModeConnector(0));
        connectors.put(0x50, new Tag50ModeConnector(0));
        connectors.put(0x9F_63, new Tag9F63ModeConnector(0));
        connectors.put(0x9F_44, new Tag9F44ModeConnector(0));
        connectors.put(0x9F_66, new Tag9F66ModeConnector(0));
        connectors.put(0x9F_20, new Tag9F20ModeConnector(0));
        connectors.put(0x9F_1F, new Tag9F1FModeConnector(0));
        connectors.put(0x9F_10, new ModeSelectingConnector(0));
        connectors.put(0xA5, new TagA5ModeConnector(0));
        connectors.put(0x5A, new Tag5AModeConnector(0));
        connectors.put(0x9F_4D, new Tag9F4DConnector());
        connectors.put(0x9F_64, new Tag9F64Connector());
        connectors.put(0x9F_67, new Tag9F67Connector());
        connectors.put(0x9F_0F, new Tag9F0FConnector());
        connectors.put(0x94, new Tag94Connector());
        connectors.put(0x9F_4C, new Tag9F4CConnector());
        connectors.put(0x70, new Tag70Connector());
        connectors.put(0x9F_42, new Tag9F42Connector());
        connectors.put(0x84, new Tag84Connector());
        connectors.put(0x9F_4B, new Tag9F4BConnector());
        connectors.put(0x9F_5B, new Tag9F5BConnector());
        connectors.put(0x5F_34, new Tag5F34Connector());
        connectors.put(0x9F_26, new Tag9F26Connector());
        connectors.put(0x9F_27, new Tag9F27Connector());
        connectors.put(0x6F, new Tag6FConnector());
        connectors.put(0x9F_11, new Tag9F11Connector());
        connectors.put(0x9F_47, new Tag9F47Connector());
        connectors.put(0x90, new Tag90Connector());
        connectors.put(0x5F_2D, new AuxConnector());
        connectors.put(0xDF_83_03, new TagDF8303Connector());
        connectors.put(0x9F_50, new Tag9F50Connector());
        connectors.put(0x9F_0D, new CardRecordConnector());
        connectors.put(0x9F_0E, new Tag9F0EConnector());
        connectors.put(0x87, new Tag87Connector());
        connectors.put(0xBF_0C, new TagBF0CConnector());
        connectors.put(0x9F_62, new Tag9F62Connector());
        connectors.put(0x9F_65, new Tag9F65Connector());
        connectors.put(0xDF_83_05, new TagDF8305Connector());
        connectors.put(0x57, new Tag57Connector());
        connectors.put(0x9F_48, new Tag9F48Connector());
        connectors.put(0x9F_38, new Tag9F38Connector());
        connectors.put(0x9F_24, new Tag9F24Connector());
        connectors.put(0x5F_25, new Tag5F25Connector());
        connectors.put(0x8F, new Tag8FConnector());
        connectors.put(0x9F_70, new Tag9F70Connector());
        connectors.put(0x9F_71, new Tag9F71Connector());
        connectors.put(0x9F_72, new Tag9F72Connector());
        connectors.put(0x9F_73, new Tag9F73Connector());
        connectors.put(0x9F_74, new Tag9F6EModeConnector(1));
        connectors.put(0x9F_75, new Tag9F08ModeConnector(1));
        connectors.put(0x9F_76, new TagDF4BModeConnector(1));
        connectors.put(0x9F_77, new Tag82ModeConnector(1));
        connectors.put(0x9F_78, new Tag56ModeConnector(1));
        connectors.put(0x9F_79, new Tag50ModeConnector(1));
        // 0x9F_60 and 0x9F_61 each get their own Tag9F63ModeConnector instance with the same mode
        // 1, so both tags produce the same command class.
        connectors.put(0x9F_60, new Tag9F63ModeConnector(1));
        connectors.put(0x9F_61, new Tag9F63ModeConnector(1));
        connectors.put(0x92, new Tag9F44ModeConnector(1));
        connectors.put(0x9F_19, new Tag9F66ModeConnector(1));
        // This key has its top bit set, so it is a negative int. It is the same tag that
        // defaultFor puts on its generic Command, but defaultFor never consults this entry.
        connectors.put(0xFF_00_00_06, new Tag9F20ModeConnector(1));
    }

    // Unregistered tags get a generic element.
    public final Command resolve(int tempId, Host host, Command originalCommand)
    {
        // Example: resolve(0x9F_0D, h, prev) returns the new CardRecord(h, prev) from
        // CardRecordConnector, while resolve(0x1234, h, prev) finds no entry and returns new
        // Command(0x1234, h), discarding prev. The fallback lambda is built on every call because
        // getOrDefault takes it as an argument.
        return connectors.getOrDefault(tempId, (host1, originalCommand1) -> create(tempId, host, host1, originalCommand1))
            .get(host, originalCommand);
    }

    /**
     * Only id and sourceHost are used; resultHost and originalCommand are ignored, and in resolve
     * the two hosts are the same object.
     */
    private static Command create(int id, Host sourceHost, Host resultHost, Command originalCommand)
    {
        return new Command(id, sourceHost);
    }

    /**
     * The result always carries tag 0xFF_00_00_06 and the given host; originalCommand is accepted
     * but not passed on.
     */
    public static Command defaultFor(Host host, Command originalCommand)
    {
        return newDefault(host, originalCommand);
    }

    private static Command newDefault(Host host, Command originalCommand)
    {
        return new Command(0xFF_00_00_06, host);
    }

}

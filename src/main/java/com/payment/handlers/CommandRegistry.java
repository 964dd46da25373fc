/*
 * Maps integer tags to builders that create a Command for a host. The constructor fills the map
 * once; commandFor looks the tag up and calls the builder's get with the host, or, for a tag with
 * no entry, builds a plain Command carrying only the tag and host. Many builder classes are
 * registered twice, once with mode 0 and once with mode 1, each under a different tag, so one
 * class serves a pair of tags. Because the map is public, any later put into builders changes what
 * commandFor returns for that tag.
 */
package com.payment.handlers;

import com.s.hq.Command;
import com.payment.host.Host;

import java.util.HashMap;
import java.util.Map;

public final class CommandRegistry
{
    /**
     * Keys are tag values as 32-bit ints; put on a key that is already present replaces its
     * builder, so the last put for a tag wins.
     */
    public Map<Integer, CommandBuilder> builders = new HashMap<>();

    /**
     * A builder receives only the host and no preceding command, unlike
     * ConnectorRegistry.CommandConnector, so its result depends on its class, its mode and the
     * host.
     */
    public interface CommandBuilder {Command get(Host host);}

    // Element builders keyed by tag.
    public CommandRegistry()
    {
        // Mode-selecting builders pick between two command classes, mode 0 giving the first and
        // any other value the second: this entry yields a Tag9F02Command, while the same class
        // with mode 1 under 0xDF_81_0C yields a ReaderCommand.
        builders.put(0x9F_02, new ModeSelectingFactory(0));
        builders.put(0x9F_03, new Tag9F03ModeBuilder(0));
        builders.put(0x9F_53, new Tag9F53ModeBuilder(0));
        builders.put(0x5F_2A, new PaymentModeBuilder(0));
        builders.put(0x5F_36, new Tag5F36Builder());
        builders.put(0x9C, new Tag9CBuilder());
        builders.put(0xDF_81_0C, new ModeSelectingFactory(1));
        // 0x9F_15 and 0x9F_16 share the Tag9F16ModeBuilder class but with modes 1 and 0, so the
        // two tags produce different command classes.
        builders.put(0x9F_15, new Tag9F16ModeBuilder(1));
        builders.put(0x9F_01, new TagDF8119ModeBuilder(1));
        builders.put(0x9F_7C, new TagFF8106ModeBuilder(1));
        builders.put(0x9F_16, new Tag9F16ModeBuilder(0));
        builders.put(0x9F_1A, new Tag9F1AModeBuilder(0));
        builders.put(0x9F_1C, new Tag9F1CModeBuilder(0));
        builders.put(0x9F_4E, new Tag9F4EBuilder());
        builders.put(0x9F_1E, new Tag9F1EBuilder());
        builders.put(0xDF_81_32, new TagDF811AModeBuilder(1));
        builders.put(0xDF_81_33, new Tag9F53ModeBuilder(1));
        builders.put(0xDF_81_36, new ModeSelectingBuilder(1));
        builders.put(0xDF_81_34, new Tag9F34ModeBuilder(1));
        builders.put(0xDF_81_35, new BasicModeBuilder(0));
        builders.put(0xDF_81_1A, new TagDF811AModeBuilder(0));
        builders.put(0x9F_40, new Tag9F40ModeBuilder(0));
        builders.put(0x9F_35, new Tag9F35ModeBuilder(0));
        builders.put(0xDF_81_27, new TagDF8127ModeBuilder(0));
        builders.put(0xDF_81_30, new TagDF8130ModeBuilder(0));
        builders.put(0xDF_81_2D, new TagDF812DModeBuilder(0));
        builders.put(0x9F_6D, new Tag9F6DModeBuilder(0));
        // 0xFF_00_00_01 has its top bit set, so as a Java int it is negative (4278190081 minus
        // 2^32 gives -16777215); a lookup matches only when it passes that same int, which the
        // same hex literal does.
        builders.put(0xFF_00_00_01, new TagFF000001ModeBuilder(0));
        builders.put(0xDF_81_20, new TagDF8120ModeBuilder(0));
        builders.put(0xDF_81_21, new TagDF8121ModeBuilder(0));
        builders.put(0xDF_81_22, new TagDF8122ModeBuilder(0));
        builders.put(0xDF_81_26, new TagDF8126ModeBuilder(0));
        builders.put(0xDF_81_25, new TagDF8125ModeBuilder(0));
        builders.put(0xDF_81_24, new TagDF8124ModeBuilder(0));
        builders.put(0xDF_81_23, new TagDF8123ModeBuilder(0));
        builders.put(0xDF_81_1B, new TagDF811BModeBuilder(0));
        builders.put(0xDF_81_18, new TagDF8118ModeBuilder(0));
        builders.put(0xDF_81_19, new TagDF8119ModeBuilder(0));
        builders.put(0xDF_81_1F, new TagDF811FModeBuilder(0));
        builders.put(0xFF_00_00_02, new ModeSelectingBuilder(0));
        builders.put(0x9F_09, new Tag9F09ModeBuilder(0));
        builders.put(0xDF_81_1E, new ConfigModeBuilder(0));
        builders.put(0xDF_81_2C, new TagDF812CModeBuilder(0));
        builders.put(0xDF_81_17, new TagDF8117ModeBuilder(0));
        builders.put(0xDF_81_29, new TagDF8129ModeBuilder(0));
        builders.put(0xDF_81_15, new TagDF8115ModeBuilder(0));
        builders.put(0xDF_81_16, new TagDF8116ModeBuilder(0));
        builders.put(0xFF_81_06, new TagFF8106ModeBuilder(0));
        builders.put(0x9F_34, new Tag9F34ModeBuilder(0));
        builders.put(0x95, new Tag95Builder());
        builders.put(0x9F_33, new Tag9F33Builder());
        builders.put(0xDF_83_07, new TagDF8307Builder());
        builders.put(0xDF_81_11, new TagDF8111Builder());
        builders.put(0x5F_57, new Tag5F57Builder());
        builders.put(0xDF_81_07, new TagDF8107Builder());
        builders.put(0xDF_81_06, new TagDF8106Builder());
        builders.put(0xFF_81_05, new TagFF8105Builder());
        builders.put(0xFF_81_04, new TagFF8104Builder());
        builders.put(0xDF_81_2A, new TagDF812ABuilder());
        builders.put(0xDF_81_2B, new TagDF812BBuilder());
        builders.put(0xDF_83_06, new TagDF8306Builder());
        builders.put(0x9F_7E, new Tag9F7EBuilder());
        builders.put(0xDF_81_31, new TagDF8131Builder());
        builders.put(0xDF_81_0E, new TagDF810EBuilder());
        builders.put(0xDF_81_0F, new TagDF810FBuilder());
        builders.put(0xDF_81_10, new TagDF8110Builder());
        builders.put(0xDF_81_14, new TagDF8114Builder());
        builders.put(0xDF_81_37, new TagDF8137Builder());
        builders.put(0xDF_81_12, new TagDF8112Builder());
        builders.put(0xFF_81_03, new TagFF8103Builder());
        builders.put(0xFF_81_02, new TagFF8102Builder());
        // From here to the end, every entry uses mode 1 and reuses a class registered above with
        // mode 0; for example, Tag9F40ModeBuilder answers 0x9F_40 with mode 0 and 0x9A with mode
        // 1.
        builders.put(0xDF_83_01, new BasicModeBuilder(1));
        builders.put(0x9F_1D, new Tag9F03ModeBuilder(1));
        builders.put(0x9A, new Tag9F40ModeBuilder(1));
        builders.put(0x9F_21, new Tag9F35ModeBuilder(1));
        builders.put(0x9F_37, new TagDF8127ModeBuilder(1));
        builders.put(0x9F_6A, new TagDF8130ModeBuilder(1));
        builders.put(0xFF_00_00_0D, new TagDF812DModeBuilder(1));
        builders.put(0xFF_00_00_0F, new Tag9F6DModeBuilder(1));
        builders.put(0xFF_00_00_0C, new TagFF000001ModeBuilder(1));
        builders.put(0xFF_00_00_10, new TagDF8120ModeBuilder(1));
        builders.put(0xFF_00_00_11, new TagDF8121ModeBuilder(1));
        builders.put(0xFF_00_00_12, new TagDF8122ModeBuilder(1));
        builders.put(0xFF_00_00_13, new TagDF8126ModeBuilder(1));
        builders.put(0xFF_00_00_14, new TagDF8125ModeBuilder(1));
        builders.put(0xFF_00_00_15, new TagDF8124ModeBuilder(1));
        builders.put(0xFF_00_00_16, new TagDF8123ModeBuilder(1));
        builders.put(0xFF_00_00_17, new TagDF811BModeBuilder(1));
        builders.put(0xFF_00_00_18, new TagDF8118ModeBuilder(1));
        builders.put(0xDF_81_08, new Tag9F1AModeBuilder(1));
        builders.put(0xDF_61, new TagDF811FModeBuilder(1));
        builders.put(0xDF_60, new PaymentModeBuilder(1));
        builders.put(0xDF_81_09, new Tag9F09ModeBuilder(1));
        builders.put(0xDF_62, new ConfigModeBuilder(1));
        builders.put(0xDF_81_0A, new TagDF812CModeBuilder(1));
        builders.put(0xDF_63, new TagDF8117ModeBuilder(1));
        builders.put(0x9F_5C, new TagDF8129ModeBuilder(1));
        builders.put(0xDF_81_0B, new TagDF8115ModeBuilder(1));
        builders.put(0xDF_81_0D, new Tag9F1CModeBuilder(1));
        builders.put(0xDF_81_28, new TagDF8116ModeBuilder(1));
    }

    // Unregistered tags get a generic element.
    public final Command commandFor(int key, Host host)
    {
        // Map.getOrDefault takes its default as an argument, so the fallback lambda is created on
        // every call but is invoked only for unregistered keys; both paths then call get(host).
        // Example: commandFor(0x9C, h) runs Tag9CBuilder.get(h), while an unmapped key such as
        // 0x1234 returns new Command(0x1234, h).
        return builders.getOrDefault(key, _host -> create(key, host, _host))
                .get(host);
    }

    /**
     * Only the id and the first host reach the Command; the host the builder passes in is not
     * used, though in commandFor both are the same object.
     */
    private static Command create(int preConnectId, Host preConnectHost, Host postConnectHost)
    {
        return new Command(preConnectId, preConnectHost);
    }

}

/*
 * Builds the command that enables or disables the test interface. setTestInterfaceEnable stores a
 * Boolean, and toByteArray turns it into one byte with MessageUtility.booleanToByte. That byte is
 * wrapped through MessageUtility.prepareMessage with the message id, type and inherited route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class TestInterfaceEnableDisableCommand extends Command {

    private static final long serialVersionUID = 1L;

    public final static String TAG                = TestInterfaceEnableDisableCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID    = CommandEnum.TEST_INTERFACE_ENABLE_DISABLE;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    private Boolean mTestInterfaceEnable;

        public TestInterfaceEnableDisableCommand setTestInterfaceEnable(Boolean testInterfaceEnable) {
            this.mTestInterfaceEnable = testInterfaceEnable;
            return this;
        }

        public Boolean getTestInterfaceEnable(){
            return this.mTestInterfaceEnable;
        }

    /**
     * Returns null; no identifier field names are registered for this command.
     */
    public HashSet<String> getIdentifier() {
        return null;
    }

    
    public byte[] toByteArray() {
        // The payload is exactly this single byte, with no length prefix.
        ByteBuffer buf = ByteBuffer.allocate(1);


        buf.put(MessageUtility.booleanToByte(this.mTestInterfaceEnable));

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
    }

}

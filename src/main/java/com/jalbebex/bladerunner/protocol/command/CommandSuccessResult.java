package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;

/**
 * Generic response for commands with no information in the response (status only).
 */
public class CommandSuccessResult extends CommandResult
{
	public static final long serialVersionUID = 1L;
	
	/**
	 * The Bladerunner message id associated to this response
	 */
	protected int mBladerunnerId;
	
	/**
	 * Build a response with an identifier initialized
	 * @param id - the internal ID of the response
	 * @param commandId - the Bladerunner message ID associated to the command
	 */
	public CommandSuccessResult(int id, int commandId)
	{
		// The internal id goes to the superclass, while the protocol message id is kept separately
		// for getBladerunnerMessageId. resolve passes -1 as the internal id.
		super(id);
		mBladerunnerId = commandId;
	}
	
	/**
	 * Built by CommandEnum.getResultInstance: internal id -1, and no message id yet.
	 */
	public CommandSuccessResult()
	{
		super(-1);
	}
	
	@Override
	public int getBladerunnerMessageId()
	{
		return mBladerunnerId;
	}
	
	/**
	 * The response carries only a status, so there is no payload to read.
	 */
	@Override
	public void parse(byte[] response)
	{
		// do nothing
	}
}

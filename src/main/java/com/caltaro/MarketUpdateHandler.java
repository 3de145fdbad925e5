package com.caltaro;

public interface MarketUpdateHandler 
{
	public void MarketeGit();
	public void MarketeGitSequel(String packageName);
}

/*
 * Stand-in for the host platform: reads and writes whole text files (UTF-8).
 */
package com.obviro.common.utility;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class OWFileUtility
{
    public static StringBuffer readFileIntoStringBuffer(String pFileName) throws IOException
    {
        return new StringBuffer(new String(Files.readAllBytes(Paths.get(pFileName)), StandardCharsets.UTF_8));
    }

    public static void writeFileFromString(String pText, String pFileName) throws IOException
    {
        Files.write(Paths.get(pFileName), pText.getBytes(StandardCharsets.UTF_8));
    }
}

/*
 * Prints the fixed version string 0.2.3 to standard output.
 */
package air.com.tuziyouxi.hzw2.A360;

/**
 * 获取版本号
 */
public class GetVersionCode
{

	public static void main(String[] args)
	{
		System.out.println("0.2.3");

	}

}

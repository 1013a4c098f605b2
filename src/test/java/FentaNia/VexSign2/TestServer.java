/*
 * Starts the console server with the plugin's data under plugins/VexSign2, feeds it scripted lines
 * and returns everything printed. reset prepares the directory before a test, run captures
 * System.out for one server lifetime, and uuid and count serve the assertions. Files in DIR
 * outlive each run until clear or reset removes them.
 */
package FentaNia.VexSign2;

import FentaNia.VexSign2.Main.Main;

import host.ConsoleServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.bukkit.entity.Player;

/** 测试用: 在 plugins/VexSign2 下以控制台服务端启动插件并收集输出 */
class TestServer {
	static final Path DIR = Path.of("plugins", "VexSign2");

	/** 删除数据目录 */
	static void clear() throws IOException {
		if(Files.exists(DIR)) try(Stream<Path> files = Files.walk(DIR)) {
			// Reverse order deletes files before their folders, since File.delete fails on a
			// non-empty directory.
			files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
	}

	/** 清空数据目录并写入默认 config.yml, 依次替换成对的文字; HUD 不延迟 */
	static void reset(String... edits) throws IOException {
		clear();
		String config = new String(Main.class.getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8).replace("Delay: 3", "Delay: 0");
		// Edits are find/replace pairs; an odd count makes edits[i + 1] throw.
		for(int i = 0; i < edits.length; i += 2) config = config.replace(edits[i], edits[i + 1]);
		Files.createDirectories(DIR);
		Files.writeString(DIR.resolve("config.yml"), config);
	}

	/** 启动并执行输入的每一行, 返回控制台与玩家看到的全部输出 */
	static String run(String input, String... args) throws Exception {
		return run(input, null, "", args);
	}

	/** 同上, 在执行 then 的各行之前先执行 between */
	static String run(String input, Runnable between, String then, String... args) throws Exception {
		ByteArrayInputStream rest = new ByteArrayInputStream(then.getBytes(StandardCharsets.UTF_8)) {
			public synchronized int read(byte[] b, int off, int len) {
				// pos stays 0 only until bytes are first read, so with a non-empty then, between
				// runs once: when the reader reaches then, after all of input.
				if(between != null && pos == 0) between.run();
				return super.read(b, off, len);
			}
		};
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			ConsoleServer.run(args, new InputStreamReader(new SequenceInputStream(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)), rest), StandardCharsets.UTF_8));
		}finally {
			System.setOut(out);
		}
		return buffer.toString(StandardCharsets.UTF_8);
	}

	static String uuid(String name) {
		return new Player(name, false).getUniqueId().toString();
	}

	static int count(String text, String part) {
		// Limit -1 keeps trailing empty pieces, so a match at the end still counts: "a,b," split
		// on "," gives 3 pieces, so the count is 2.
		return text.split(Pattern.quote(part), -1).length - 1;
	}
}

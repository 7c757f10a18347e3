// Bukkit API stand-in: commands and who sends them.
package org.bukkit.command

interface CommandSender { fun sendMessage(m: String) }

interface CommandExecutor { fun onCommand(sender: CommandSender, cmd: Command, label: String, args: Array<String>): Boolean }

class Command(val name: String) { var executor: CommandExecutor? = null }

{"recommend_data":[
{"appname":"Notes","pkgname":"com.example.notes","app_description":"Write things down"},
{"appname":"Music","pkgname":"com.example.music","app_description":"Play your songs"}
]}
